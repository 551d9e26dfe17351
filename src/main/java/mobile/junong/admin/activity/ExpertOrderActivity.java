/*
 * Appointment form for an expert visit. initView fills in the logged-in user's name and mobile,
 * sets the date to one day ahead, selects type 2 and registers the image area. The date picker
 * only accepts a time after the present moment. comm_submit checks four text fields and then calls
 * the inherited upLoad, whose result arrives in OnLoadSuccess. That method posts the order with
 * the uploaded image list, and on success it calls delete and closes the screen.
 */
package mobile.junong.admin.activity;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.module.User;
import mobile.junong.admin.module.agriculture.ImageandvideoBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.same.video.SamePictureActivity;
import mobile.junong.admin.service.QTokenType;
import mobile.junong.admin.utils.DateUtils;

public class ExpertOrderActivity extends SamePictureActivity {

    @Bind(R.id.order_name)
    EditText orderName;
    @Bind(R.id.order_mobil)
    EditText orderMobil;
    @Bind(R.id.order_time)
    TextView orderTime;
    @Bind(R.id.order_type_1)
    RadioButton orderType1;
    @Bind(R.id.order_type_2)
    RadioButton orderType2;
    @Bind(R.id.order_type)
    RadioGroup orderType;
    @Bind(R.id.order_address)
    EditText orderAddress;
    @Bind(R.id.order_desc)
    EditText orderDesc;
    @Bind(R.id.order_image_add)
    TextView orderImageAdd;

    /**
     * Read from the "id" intent extra and sent unchanged as the first argument of expertOrder_1.
     */
    private String id;
    /**
     * Epoch milliseconds sent to the server; initView and the picker listener are the only places
     * that assign it, and the label always shows the same value.
     */
    private long order_time;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_expert_order;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");

        User u = App.getInstance().getLoginUser();

        orderName.setText(
                u != null ? u.username : ""
        );

        orderMobil.setText(
                u != null ? u.mobile : ""
        );
        // 24 * 3600 * 1000 = 86,400,000 ms, exactly one day, which still fits in int arithmetic,
        // so the default time passes the picker's future check.
        order_time = System.currentTimeMillis() + 24 * 3600 * 1000;
        orderTime.setText(
                DateUtils.getSelf().getTimeStr(order_time, "yyyy年MM月dd日")
        );

        // The type goes out as 1 only when orderType1 is checked, and as 2 otherwise, so this
        // default sends 2.
        orderType2.setChecked(true);

        setImageView(R.id.order_images);

    }

    @OnClick(R.id.order_time)
    void order_time() {
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        // Years offered run from the current year to ten years ahead, for example 2 years ahead is
        // allowed but 11 is not.
        timePickerView.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 10);

        // The picker starts from the label's date, parsed with the same year-month-day pattern
        // used to write it; the two patterns must stay identical or the parse no longer matches.
        timePickerView.setTime(DateUtils.getSelf().getDate(orderTime.getText().toString(), "yyyy年MM月dd日"));
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A null date, or one whose timestamp is not strictly after now, is refused with a
                // toast, and order_time keeps its previous value.
                if (date != null && date.getTime() > System.currentTimeMillis()) {
                    order_time = date.getTime();
                    orderTime.setText(
                            DateUtils.getSelf().getTimeStr(order_time, "yyyy年MM月dd日")
                    );
                } else {
                    UiUtil.init().toast(
                            ExpertOrderActivity.this,
                            "请选择正确预约时间"
                    );
                }

            }
        });
        timePickerView.show();
    }

    @OnClick(R.id.order_image_add)
    public void order_image_add() {
        goImage();
    }

    @OnClick(R.id.comm_submit)
    public void comm_submit() {
        // Fields are checked in order and only the first empty one is reported; time and type
        // always hold a value, so they are not checked.
        if (StringUtils.isEmpty(orderName.getText())) {
            UiUtil.init().toast(this, "请填写姓名");
        } else if (StringUtils.isEmpty(orderMobil.getText())) {
            UiUtil.init().toast(this, "请填写手机号");
        } else if (StringUtils.isEmpty(orderAddress.getText())) {
            UiUtil.init().toast(this, "请填写详细地址");
        } else if (StringUtils.isEmpty(orderDesc.getText())) {
            UiUtil.init().toast(this, "请填写事由");
        } else {
            upLoad();
        }
    }

    @Override
    public void OnLoadSuccess(boolean issuccess, List<String> images, List<ImageandvideoBean> videos) {
        // When the upload failed nothing happens here: no dialog and no request.
        if (issuccess) {
            UiUtil.init().showDialog(this, true);
            Http.init().expertOrder_1(
                    id,
                    orderName.getText().toString(),
                    orderMobil.getText().toString(),
                    order_time,
                    orderType1.isChecked() ? 1 : 2,
                    orderAddress.getText().toString(),
                    orderDesc.getText().toString(),
                    images,
                    this,
                    new HttpCallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            super.onSuccess(aBoolean);
                            UiUtil.init().toast(
                                    ExpertOrderActivity.this,
                                    "预约成功"
                            );
                            // delete and finish run only after the server reports success, so on
                            // failure the form stays open with its entries.
                            delete();
                            finish();
                        }
                    }
            );
        }
    }

    @Override
    public QTokenType getQToken() {
        return QTokenType.otherfile;
    }
}
