/*
 * Screen for creating a planting check record: it reads the record and contract ids from the
 * launching intent, fills the evaluator field with the logged-in user's name, and limits four
 * number inputs. Clicks from the binder all reach onViewClicked, which opens a date picker, adds
 * images or videos through the SamePictureActivity base, or checks the form and starts upLoad. The
 * base then calls OnLoadSuccess, and on success saveEstimation posts the form with the uploaded
 * media and closes the screen. order_time is set by the date picker and read by saveEstimation, so
 * a date must be picked before submitting.
 */
package mobile.junong.admin.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.module.agriculture.ImageandvideoBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.same.video.SamePictureActivity;
import mobile.junong.admin.service.QTokenType;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.EditTextDecimal;

public class PlantFindNewActivity extends SamePictureActivity {
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.comm_ok)

    FilletBtView commOk;
    @Bind(R.id.ll_submit)
    LinearLayout llSubmit;
    @Bind(R.id.edit_linewidth)
    EditText editLinewidth;
    @Bind(R.id.edit_spacing)
    EditText editSpacing;
    @Bind(R.id.edit_plantMNumber)
    EditText editPlantMNumber;
    @Bind(R.id.edit_plantMuNumber)
    EditText editPlantMuNumber;
    @Bind(R.id.edit_plantAcreage)
    EditText editPlantAcreage;
    @Bind(R.id.edit_estName)
    EditText editEstName;
    @Bind(R.id.edit_estYield)
    EditText editEstYield;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.detail_images_add)
    ImageView detailImagesAdd;
    @Bind(R.id.system_status)

    LinearLayout systemStatus;
    private String id;
    private long order_time;
    private String contractId;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_plant_find;
    }

    @Override
    public void initView() {
        setImageView(R.id.detail_images);
        setVideoView(R.id.detail_videos);
        // id and contractId are passed unchanged to saveEstimation; either is null if the caller
        // left that extra out.
        id = getIntent().getStringExtra("id");
        contractId = getIntent().getStringExtra("contractId");
        editEstName.setText(App.getInstance().getLoginUser().name);
        loadData();
    }

    @OnClick({R.id.tv_date, R.id.detail_images_add, R.id.detail_videos_add, R.id.comm_ok})
    public void onViewClicked(View view) {
        // The view id chooses the action; any other id falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.tv_date:
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Hides the soft keyboard first so it does not cover the picker that opens
                    // next.
                    imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
                }
                TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                // 可选年份：今年起十年内
                Calendar c = Calendar.getInstance();
                // Years run from the current year to ten years later, so an earlier year cannot be
                // picked.
                pvTime.setRange(c.get(Calendar.YEAR), c.get(Calendar.YEAR) + 10);
                // Starts the picker at the date shown in tvDate, parsed with the same yyyy-MM-dd
                // pattern used when writing it.
                pvTime.setTime(DateUtils.getSelf().getDate(tvDate.getText().toString(), "yyyy-MM-dd"));
                pvTime.setCyclic(false);
                pvTime.setCancelable(true);
                //时间选择后回调
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        int selectedTime = (int) date.getTime();
                        int currentTime = (int) System.currentTimeMillis();
                        // order_time holds the picked day as epoch milliseconds for
                        // saveEstimation, while tvDate shows the same instant formatted as
                        // yyyy-MM-dd.
                        order_time = date.getTime();
                        tvDate.setText(DateUtils.getSelf().getTimeStr(order_time, "yyyy-MM-dd"));
                    }
                });
                pvTime.show();
                break;
            case R.id.detail_images_add:
                goImage();
                break;
            case R.id.detail_videos_add:
                govideo();
                break;
            case R.id.comm_ok:
                // Checks run in this order and the first failure shows its toast and stops; upLoad
                // runs only when every check passes. A date counts as unpicked while tvDate still
                // shows the placeholder text.
                if (tvDate.getText().toString().trim().equals("请选择")) {
                    UiUtil.init().toast(this, "请选择日期");
                } else if (StringUtils.isEmpty(editLinewidth.getText())) {
                    UiUtil.init().toast(this, "请填写行距");
                } else if (StringUtils.isEmpty(editSpacing.getText())) {
                    UiUtil.init().toast(this, "请填写株距");
                } else if (StringUtils.isEmpty(editPlantMNumber.getText())) {
                    UiUtil.init().toast(this, "请填写每平方株数");
                } else if (StringUtils.isEmpty(editPlantMuNumber.getText())) {
                    UiUtil.init().toast(this, "请填写每亩株数");
                } else if (StringUtils.isEmpty(editPlantAcreage.getText())) {
                    UiUtil.init().toast(this, "请填写保苗面积");
                } else if (StringUtils.isEmpty(editEstYield.getText())) {
                    UiUtil.init().toast(this, "请填写保苗率");
                } else if (StringUtils.isEmpty(editEstName.getText().toString()) && TextUtils.isEmpty(editEstName.getHint().toString())) {
                    UiUtil.init().toast(this, "请填写评测人");
                } else {
                    // upLoad comes from the base class; its result reaches this screen through
                    // OnLoadSuccess.
                    upLoad();
                }
                break;
        }
    }


    @Override
    public void OnLoadSuccess(boolean uploadSuccess, List<String> listURL, List<ImageandvideoBean> videoBeen) {
        // On a failed upload nothing is saved and the screen stays open, so the user can submit
        // again.
        if (uploadSuccess) {
            saveEstimation(videoBeen, listURL);
        }
    }

    @Override
    public QTokenType getQToken() {
        // Supplies the QTokenType value that the SamePictureActivity base asks for.
        return QTokenType.ctsgcimvi;
    }

    private void loadData() {
        // Only the four fields that can hold fractional values get EditTextDecimal with 3; the two
        // per-area plant count fields are left alone.
        EditTextDecimal.decimal(editLinewidth, 3);
        EditTextDecimal.decimal(editSpacing, 3);
        EditTextDecimal.decimal(editPlantAcreage, 3);
        EditTextDecimal.decimal(editEstYield, 3);
    }

    private void saveEstimation(List<ImageandvideoBean> video, List<String> imageList) {
        String name;
        // If the evaluator field is empty, its trimmed hint is sent instead, so the prefilled or
        // default name is still submitted.
        if (TextUtils.isEmpty(editEstName.getText().toString())) {
            name = editEstName.getHint().toString().trim();
        } else {
            name = editEstName.getText().toString().trim();
        }
        UiUtil.init().showDialog(this, true);
        // Sends "check" as the record type and order_time as a decimal string of milliseconds.
        // Fields this screen does not collect are passed as empty strings, and the image URLs and
        // video beans are serialized to JSON with fastjson.
        Http.init().saveEstimation(id, contractId, "check", order_time + "", editLinewidth.getText().toString().trim(), editSpacing.getText().toString().trim(),
                editPlantMNumber.getText().toString().trim(), editPlantMuNumber.getText().toString().trim(), "", editPlantAcreage.getText().toString().trim(), "", "", "",
                "", name, editEstYield.getText().toString().trim(), JSON.toJSONString(imageList),
                JSON.toJSONString(video), this, new HttpCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        super.onSuccess(aBoolean);
                        // Only a successful save shows the toast and finishes the activity.
                        UiUtil.init().toast(PlantFindNewActivity.this, "新建成功");
                        finish();
                    }
                });
    }
}
