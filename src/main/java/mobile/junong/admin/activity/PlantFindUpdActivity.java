/*
 * Edits an existing seedling-preservation check record (the title reads 修改保苗核查) from values handed
 * over in the launching Intent. initView reads the record id, contract id and date, sets up the
 * image and video pickers and calls loadData, which fills every input from Intent extras. Tapping
 * the date opens a picker that rewrites order_time, and OK checks that each input is filled before
 * calling upLoad. The overridden OnLoadSuccess, when given true, passes its image paths and video
 * beans to updateEstimation. That method sends the form to the server and, on success, calls
 * delete() and closes the screen.
 */
package mobile.junong.admin.activity;

import android.content.Context;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.agriculture.ImageandvideoBean;
import mobile.junong.admin.module.videoList;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.same.picture.PictureHelper;
import mobile.junong.admin.same.video.SamePictureActivity;
import mobile.junong.admin.service.QTokenType;
import mobile.junong.admin.utils.DataUtil;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.EditTextDecimal;

public class PlantFindUpdActivity extends SamePictureActivity {
    private static final String TAG = "PlantFindUpdActivity";
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.comm_ok)
    FilletBtView commOk;
    @Bind(R.id.ll_submit)
    LinearLayout llSubmit;
    @Bind(R.id.tv_date)
    TextView tvDate;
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
    @Bind(R.id.edit_estYield)
    EditText editEstYield;
    @Bind(R.id.edit_estName)
    EditText editEstName;
    @Bind(R.id.detail_images_add)
    ImageView detailImagesAdd;
    @Bind(R.id.system_status)
    LinearLayout systemStatus;

    /**
     * Passed unchanged as the contract id to updateEstimation; it is null when the launching
     * Intent has no contractId extra.
     */
    private String contractId;
    /**
     * Id of the record being edited, read from the id extra and sent as the first argument of
     * updateEstimation.
     */
    private String id;
    /**
     * Chosen date in epoch milliseconds. It starts from the estTime extra, or 0 when that extra is
     * missing, and is replaced by each date picker selection. It is sent to the server as a
     * decimal string, so the text in tvDate is only its display.
     */
    private long order_time;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_plant_find;
    }

    @Override
    public void initView() {
        titleView.setTitle("修改保苗核查");
        //基本信息
        id = getIntent().getStringExtra("id");
        order_time = getIntent().getLongExtra("estTime", 0);
        contractId = getIntent().getStringExtra("contractId");

        setImageView(R.id.detail_images);//设置选择图片
        setVideoView(R.id.detail_videos);//设置选择视频
        loadData();
    }

    private void loadData() {
        // The long is turned into a string (1500 becomes "1500") for this getTimeStr overload,
        // whereas the picker callback passes the long directly.
        tvDate.setText(DateUtils.getSelf().getTimeStr("" + order_time, "yyyy-MM-dd"));
        editLinewidth.setText(getIntent().getStringExtra("linewidth"));
        editSpacing.setText(getIntent().getStringExtra("spacing"));
        editPlantMNumber.setText(getIntent().getStringExtra("plantMNumber"));
        editPlantMuNumber.setText(getIntent().getStringExtra("plantMuNumber"));
        editPlantAcreage.setText(getIntent().getStringExtra("plantAcreage"));
        // The rate input is filled from the survivalRateInSpring extra, and its text is later sent
        // as the rate argument of updateEstimation.
        editEstYield.setText(getIntent().getStringExtra("survivalRateInSpring"));
        editEstName.setText(getIntent().getStringExtra("estName"));

        int maxW = screenW - (int) (dp * 20);
        int i = (maxW - (int) (dp * 20)) / 3;
        ArrayList<videoList> videos = getIntent().getParcelableArrayListExtra("video");//视频
        // Existing images come as a string list under images and videos as parcelables under
        // video; PictureHelper converts both before they are handed to initDate.
        initDate(PictureHelper.getList(getIntent().getStringArrayListExtra("images")), PictureHelper.getVList(videos));
        // Only the line spacing, plant spacing, area and rate inputs get this decimal setting; the
        // two per-area plant counts and the evaluator name do not.
        EditTextDecimal.decimal(editLinewidth, 3);
        EditTextDecimal.decimal(editSpacing, 3);
        EditTextDecimal.decimal(editPlantAcreage, 3);
        EditTextDecimal.decimal(editEstYield, 3);
    }


    @OnClick({R.id.tv_date, R.id.detail_images_add, R.id.detail_videos_add, R.id.comm_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_images_add:
                goImage();
                break;
            case R.id.detail_videos_add:
                govideo();
                break;
            case R.id.tv_date:
                // The soft keyboard, which may still be open for one of the edit fields, is hidden
                // first so it does not stay over the picker.
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
                }
                TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                Calendar calendar = Calendar.getInstance();
                // Years from the earlier of the stored year and the current year up to ten years
                // ahead can be picked.
                Date storedDate = DateUtils.getSelf().getDate("" + order_time, "yyyy-MM-dd");
                timePickerView.setRange(DataUtil.firstPickerYear(storedDate), calendar.get(Calendar.YEAR) + 10);
                // The picker opens on the date already stored in order_time.
                timePickerView.setTime(storedDate);
                timePickerView.setCyclic(false);
                timePickerView.setCancelable(true);
                //时间选择后回调
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Only order_time is sent later, so updating it here is what makes the new
                        // date reach the server; the text view is refreshed just for display.
                        order_time = date.getTime();
                        tvDate.setText(DateUtils.getSelf().getTimeStr(order_time, "yyyy-MM-dd"));
                    }
                });

                timePickerView.show();
                break;
            case R.id.comm_ok:
                // Checks run in screen order and stop at the first empty input with its own toast.
                // upLoad is reached only when the date is not the 请选择 placeholder and all seven
                // text inputs are non-empty.
                if (tvDate.getText().toString().trim().equals("请选择")) {
                    UiUtil.init().toast(this, "请选择日期");
                    return;
                }
                if (StringUtils.isEmpty(editLinewidth.getText())) {
                    UiUtil.init().toast(this, "请填写行距");
                    return;
                }
                if (StringUtils.isEmpty(editSpacing.getText())) {
                    UiUtil.init().toast(this, "请填写株距");
                    return;
                }
                if (StringUtils.isEmpty(editPlantMNumber.getText())) {
                    UiUtil.init().toast(this, "请填写每平方株数");
                    return;
                }
                if (StringUtils.isEmpty(editPlantMuNumber.getText())) {
                    UiUtil.init().toast(this, "请填写每亩株数");
                    return;
                }
                if (StringUtils.isEmpty(editPlantAcreage.getText())) {
                    UiUtil.init().toast(this, "请填写保苗面积");
                    return;
                }
                if (StringUtils.isEmpty(editEstYield.getText())) {
                    UiUtil.init().toast(this, "请填写保苗率");
                    return;
                }
                if (StringUtils.isEmpty(editEstName.getText())) {
                    UiUtil.init().toast(this, "请填写评测人");
                    return;
                }
                upLoad();

                break;
        }
    }

    @Override
    public void OnLoadSuccess(boolean issuccess, List<String> images, List<ImageandvideoBean> videos) {
        // A false result is ignored here: no toast is shown and no update is sent.
        if (issuccess) {
            updateEstimation(videos, images);
        }
    }

    @Override
    public QTokenType getQToken() {

        return QTokenType.ctsgcimvi;//修改保苗核查传的参数
    }

    //修改保苗核查
    private void updateEstimation(List<ImageandvideoBean> videos, List<String> imageList) {
        UiUtil.init().showDialog(this, true);
        // Arguments are positional: the fixed type check, the date, the trimmed inputs, and empty
        // strings in the positions this screen does not fill. Then come the image list and the
        // video beans, each written by fastjson as a JSON array string, for example
        // ["a.jpg","b.jpg"].
        Http.init().updateEstimation(
                id,
                contractId,
                "check",
                order_time + "",    //时间
                editLinewidth.getText().toString().trim(),
                editSpacing.getText().toString().trim(),
                editPlantMNumber.getText().toString().trim(),
                editPlantMuNumber.getText().toString().trim(),
                "",
                editPlantAcreage.getText().toString().trim(),//保苗面积
                "",
                "",
                "",
                "",
                editEstName.getText().toString().trim(),
                editEstYield.getText().toString().trim(),
                JSON.toJSONString(imageList),
                JSON.toJSONString(videos),
                this, new HttpCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        super.onSuccess(aBoolean);
                        UiUtil.init().toast(PlantFindUpdActivity.this, "修改成功");
                        // Only the success path is handled in this callback; after delete() the
                        // activity finishes and the user returns to the previous screen.
                        delete();
                        finish();
                    }
                });
    }
}
