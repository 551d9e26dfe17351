/*
 * Edits an existing yield-and-sugar test record whose current values come in through the launching
 * Intent. initView reads the record id, contract id and date, and loadData fills the form and the
 * image and video lists from the extras. onViewClicked handles the date picker, adding media and
 * submit. Submit checks the fields in a fixed order and then calls upLoad. When OnLoadSuccess
 * reports success with the image and video lists, updateEstimation sends every field to the
 * server; on a successful reply the screen calls delete and closes.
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
import butterknife.ButterKnife;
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

public class PlantTestUpdActivity extends SamePictureActivity {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.comm_ok)
    FilletBtView commOk;
    @Bind(R.id.ll_submit)
    LinearLayout llSubmit;
    @Bind(R.id.textView)
    TextView textView;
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
    @Bind(R.id.edit_singleYield)
    EditText editSingleYield;
    @Bind(R.id.edit_yield)
    EditText editYield;
    @Bind(R.id.edit_estYield)
    EditText editEstYield;
    @Bind(R.id.edit_brix)
    EditText editBrix;
    @Bind(R.id.edit_accuracy)
    EditText editAccuracy;
    @Bind(R.id.edit_estName)
    EditText editEstName;
    @Bind(R.id.detail_images_add)
    ImageView detailImagesAdd;
    @Bind(R.id.system_status)
    LinearLayout systemStatus;
    /**
     * Record id from the "id" extra, sent back to the server so the existing record is updated.
     */
    private String id;
    /**
     * Test date in epoch milliseconds. It starts from the "estTime" extra (0 if absent), is
     * replaced when a date is picked, and is sent as a decimal string in updateEstimation.
     */
    private long order_time;
    /**
     * Contract id from the "contractId" extra, passed through to updateEstimation unchanged.
     */
    private String contractId;


    @Override
    public int getLayoutId() {
        return R.layout.app_activity_plant_test;
    }

    @Override
    public void initView() {
        titleView.setTitle("修改测产测糖");
        // Attaches the @Bind fields and the @OnClick handler through
        // PlantTestUpdActivity$$ViewBinder.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("id");
        order_time = getIntent().getLongExtra("estTime", 0);
        contractId = getIntent().getStringExtra("contractId");
        setImageView(R.id.detail_images);
        setVideoView(R.id.detail_videos);
        // Runs after the extras are read because it formats order_time and reads the remaining
        // extras itself.
        loadData();
    }

    private void loadData() {
        // order_time is turned into a string of milliseconds before formatting, e.g. 1500000000000
        // becomes "1500000000000".
        tvDate.setText(DateUtils.getSelf().getTimeStr(order_time + "", "yyyy-MM-dd"));
        // A missing extra yields null, and TextView.setText(null) shows an empty field, so an
        // absent value simply leaves the input blank.
        editLinewidth.setText(getIntent().getStringExtra("linewidth"));
        editSpacing.setText(getIntent().getStringExtra("spacing"));
        editPlantMNumber.setText(getIntent().getStringExtra("plantMNumber"));
        editPlantMuNumber.setText(getIntent().getStringExtra("plantMuNumber"));
        editYield.setText(getIntent().getStringExtra("yield"));
        editSingleYield.setText(getIntent().getStringExtra("singleYield"));
        editEstYield.setText(getIntent().getStringExtra("estYield"));
        editBrix.setText(getIntent().getStringExtra("brix"));
        editAccuracy.setText(getIntent().getStringExtra("accuracy"));
        editEstName.setText(getIntent().getStringExtra("estName"));
        int maxW = screenW - (int) (dp * 20);
        int itemWidth = (maxW - (int) (dp * 20)) / 3;
        ArrayList<videoList> videos = getIntent().getParcelableArrayListExtra("video");
        // Images arrive as a string list and videos as parcelable videoList items; both are
        // converted through PictureHelper before initDate receives them.
        initDate(PictureHelper.getList(getIntent().getStringArrayListExtra("images")), PictureHelper.getVList(videos));

        // Seven numeric inputs get the same decimal rule; the two plant-count fields and the
        // evaluator name are left without it.
        EditTextDecimal.decimal(editLinewidth, 3);
        EditTextDecimal.decimal(editSpacing, 3);
        EditTextDecimal.decimal(editYield, 3);
        EditTextDecimal.decimal(editEstYield, 3);
        EditTextDecimal.decimal(editSingleYield, 3);
        EditTextDecimal.decimal(editBrix, 3);
        EditTextDecimal.decimal(editAccuracy, 3);
    }

    @OnClick({R.id.tv_date, R.id.detail_images_add, R.id.detail_videos_add, R.id.comm_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                // Hides the soft keyboard before the picker opens so it does not cover the wheels;
                // the null check skips this if the service is unavailable.
                InputMethodManager imm = ((InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE));
                if (imm != null) {
                    imm.hideSoftInputFromWindow(PlantTestUpdActivity.this.getWindow()
                            .getDecorView()
                            .getWindowToken(), 0);
                }
                TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                Calendar calendar = Calendar.getInstance();
                // Selectable years run from the earlier of the stored year and the current year Y
                // through Y+10, so a stored date from an earlier year can be kept.
                Date storedDate = DateUtils.getSelf().getDate(order_time + "", "yyyy-MM-dd");
                timePickerView.setRange(DataUtil.firstPickerYear(storedDate), calendar.get(Calendar.YEAR) + 10);
                // Opens the picker on the stored date rather than today.
                timePickerView.setTime(storedDate);
                // Non-cyclic wheels stop at the range ends instead of wrapping from the last year
                // back to the first.
                timePickerView.setCyclic(false);
                timePickerView.setCancelable(true);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The picked date overwrites order_time, so the value later sent to the
                        // server is the new date, not the one from the Intent.
                        order_time = date.getTime();
                        tvDate.setText(DateUtils.getSelf().getTimeStr(order_time, "yyyy-MM-dd"));
                    }
                });
                timePickerView.show();
                break;
            case R.id.detail_images_add:
                goImage();
                break;
            case R.id.detail_videos_add:
                govideo();
                break;
            case R.id.comm_ok:
                // "请选择" is the date label's placeholder text. The checks run in order and the
                // first failing one shows its toast and stops, so upLoad runs only when the date
                // is set and all ten text fields are non-empty.
                if (tvDate.getText().toString().trim().equals("请选择")) {
                    UiUtil.init().toast(this, "请选择日期");
                } else if (tvDate.getText().toString().trim().equals("请选择")) {
                    UiUtil.init().toast(this, "请选择日期");
                } else if (StringUtils.isEmpty(editLinewidth.getText())) {
                    UiUtil.init().toast(this, "请填写行距");
                } else if (StringUtils.isEmpty(editSpacing.getText())) {
                    UiUtil.init().toast(this, "请填写株距");
                } else if (StringUtils.isEmpty(editPlantMNumber.getText())) {
                    UiUtil.init().toast(this, "请填写每平方株数");
                } else if (StringUtils.isEmpty(editPlantMuNumber.getText())) {
                    UiUtil.init().toast(this, "请填写每亩株数");
                } else if (StringUtils.isEmpty(editSingleYield.getText())) {
                    UiUtil.init().toast(this, "请填写单株产量");
                } else if (StringUtils.isEmpty(editYield.getText())) {
                    UiUtil.init().toast(this, "请填写每亩单产");
                } else if (StringUtils.isEmpty(editEstYield.getText())) {
                    UiUtil.init().toast(this, "请填写预估产量");
                } else if (StringUtils.isEmpty(editBrix.getText())) {
                    UiUtil.init().toast(this, "请填写锤度");
                } else if (StringUtils.isEmpty(editAccuracy.getText())) {
                    UiUtil.init().toast(this, "请填写糖度");
                } else if (StringUtils.isEmpty(editEstName.getText())) {
                    UiUtil.init().toast(this, "请填写评测人");
                } else {
                    upLoad();
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void OnLoadSuccess(boolean issuccess, List<String> images, List<ImageandvideoBean> videos) {
        if (issuccess) {
            updateEstimation(videos, images);
        }
    }

    @Override
    public QTokenType getQToken() {
        return QTokenType.dosgcimvi;
    }

    /**
     * Builds the update request from trimmed field text with the fixed type "survey", plus an
     * empty string and "0" passed as they stand. Image URLs and video beans are serialized to JSON
     * arrays with fastjson.
     */
    private void updateEstimation(List<ImageandvideoBean> video, List<String> imageList) {
        UiUtil.init().showDialog(this, true);
        Http.init().updateEstimation(id, contractId, "survey", order_time + "",
                editLinewidth.getText().toString().trim(), editSpacing.getText().toString().trim(),
                editPlantMNumber.getText().toString().trim(), editPlantMuNumber.getText().toString().trim(),
                editEstYield.getText().toString().trim(), "", editSingleYield.getText().toString().trim(),
                editYield.getText().toString().trim(), editBrix.getText().toString().trim(),
                editAccuracy.getText().toString().trim(), editEstName.getText().toString().trim(), "0",
                JSON.toJSONString(imageList), JSON.toJSONString(video), this, new HttpCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // super.onSuccess runs first so the base callback does its own handling
                        // before this screen reacts.
                        super.onSuccess(aBoolean);
                        UiUtil.init().toast(PlantTestUpdActivity.this, "更新成功");
                        // delete runs before finish so it happens while the activity is still
                        // active.
                        delete();
                        finish();
                    }
                });
    }
}
