/*
 * Edits an existing fertilizer record, starting from values the caller put in the launching
 * intent. initView reads the record id, date, mode, varieties, amounts, nutrient values and
 * existing media from the intent and fills the form. The current mode is put first in the spinner
 * list. A tap on the date opens a picker that rewrites order_time, which is the value later
 * submitted. Submit checks the required fields in order, then calls the inherited upLoad; its
 * result arrives in OnLoadSuccess, which sends the update request. After the server reports
 * success, the screen calls delete() and closes.
 */
package mobile.junong.admin.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import com.alibaba.fastjson.JSONObject;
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
import mobile.junong.admin.utils.EditNum;
import mobile.junong.admin.view.spinner.NiceSpinner;

public class PlantingStripFertilizerUpdateActivity extends SamePictureActivity {
    private static final String TAG = "PlantingStripFertilizer";
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.sp_season)
    NiceSpinner spSeason;
    /**
     * This field is bound to the edit_linewidth id but holds the first variety name.
     */
    @Bind(R.id.edit_linewidth)
    EditText editType1;
    @Bind(R.id.edit_type1_num)
    EditText editType1Num;
    @Bind(R.id.edit_type2)
    EditText editType2;
    @Bind(R.id.edit_type2_num)
    EditText editType2Num;
    @Bind(R.id.edit_type3)
    EditText editType3;
    @Bind(R.id.edit_type3_num)
    EditText editType3Num;
    @Bind(R.id.edit_type4)
    EditText editType4;
    @Bind(R.id.edit_type4_num)
    EditText editType4Num;
    @Bind(R.id.edit_dan)
    EditText editDan;
    @Bind(R.id.edit_lin)
    EditText editLin;
    @Bind(R.id.edit_jia)
    EditText editJia;
    @Bind(R.id.edit_other)
    EditText editOther;
    @Bind(R.id.system_status)
    LinearLayout systemStatus;
    @Bind(R.id.comm_submit)
    FilletBtView commSubmit;
    /**
     * Mode as given by the caller, for example 种肥; it chooses which entry goes first in
     * seasonList.
     */
    private String mode;
    private String id;
    /**
     * Raw list of mode strings in spinner order. At submit, the entry at the spinner's selected
     * index is cast to String and sent.
     */
    private ArrayList seasonList;
    /**
     * Record date in epoch milliseconds. It is set from the intent, replaced by the picker, and
     * sent as a decimal string.
     */
    private long order_time;
    private ArrayList<String> imageList=new ArrayList<>();
    private List<videoList> videos = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_plant_strip_fertilizer_new;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");//接口需要的id
        // When the applyTime extra is missing, 0 is used, and the date field shows that instant
        // formatted.
        order_time = getIntent().getLongExtra("applyTime",0);
        mode = getIntent().getStringExtra("mode");//本次施肥方式
        setImageView(R.id.detail_images);
        setVideoView(R.id.detail_videos);
        titleView.setTitle("编辑施肥");
        //初始化下拉列表
        seasonList = new ArrayList();
        // A switch on a null String throws NullPointerException, so mode must be present. Any
        // value other than the three cases leaves seasonList empty. Example: 种肥 gives [种肥, 追肥,
        // 底肥], which puts the current mode at index 0.
        switch (mode){
            case "底肥":
                seasonList.add("底肥");
                seasonList.add("种肥");
                seasonList.add("追肥");
                break;
            case "种肥":
                seasonList.add("种肥");
                seasonList.add("追肥");
                seasonList.add("底肥");
                break;
            case "追肥":
                seasonList.add("追肥");
                seasonList.add("底肥");
                seasonList.add("种肥");
                break;
        }
        // The spinner and seasonList must keep the same order, because submit maps the spinner
        // index back into seasonList.
        spSeason.attachDataSource(seasonList);
        // EditNum.setNum is applied to the four amount fields and the four nutrient and other
        // fields, but not to the four variety name fields.
        EditNum.setNum(editType1Num);
        EditNum.setNum(editType2Num);
        EditNum.setNum(editType3Num);
        EditNum.setNum(editType4Num);
        EditNum.setNum(editDan);
        EditNum.setNum(editJia);
        EditNum.setNum(editLin);
        EditNum.setNum(editOther);

        // order_time+"" turns the milliseconds into a string, for example 1500000000000 becomes
        // "1500000000000", which DateUtils formats as yyyy-MM-dd.
        tvDate.setText(DateUtils.getSelf().getTimeStr(order_time+"","yyyy-MM-dd"));
        editType1.setText(getIntent().getStringExtra("type1"));
        editType2.setText(getIntent().getStringExtra("type2"));
        editType3.setText(getIntent().getStringExtra("type3"));
        editType4.setText(getIntent().getStringExtra("type4"));
        editType1Num.setText(getIntent().getStringExtra("useaccount1"));
        editType2Num.setText(getIntent().getStringExtra("useaccount2"));
        editType3Num.setText(getIntent().getStringExtra("useaccount3"));
        editType4Num.setText(getIntent().getStringExtra("useaccount4"));
        editDan.setText(getIntent().getStringExtra("nitrogen"));
        editLin.setText(getIntent().getStringExtra("phosphorus"));
        editJia.setText(getIntent().getStringExtra("potassium"));
        editOther.setText(getIntent().getStringExtra("other"));
        // This local variable shadows the videos field of the same name, so the field stays empty
        // here.
        ArrayList<videoList> videos = getIntent().getParcelableArrayListExtra("videos");
        // Prefills the media views with the record's existing images and videos, converted by
        // PictureHelper.
        initDate(PictureHelper.getList(getIntent().getStringArrayListExtra("imageList")),PictureHelper.getVList(videos));
    }

    /**
     * Called after upLoad finishes. On failure no request is sent and nothing is shown from here.
     * Note that the arguments are passed on as (videos, images), the order updateFertilizerRecord
     * expects.
     */
    @Override
    public void OnLoadSuccess(boolean issuccess, List<String> images, List<ImageandvideoBean> videos) {
        if (issuccess) {
            updateFertilizerRecord(videos,images);
        }
    }

    @Override
    public QTokenType getQToken() {
        return QTokenType.fzsfimvi;
    }

    /**
     * One handler serves all four ids, and the view binder attaches a listener to each of them.
     */
    @OnClick({R.id.comm_submit,R.id.tv_date,R.id.detail_images_add,R.id.detail_videos_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_images_add:
                goImage();
                break;
            case R.id.detail_videos_add:
                govideo();
                break;
            case R.id.tv_date:
                // Hides the soft keyboard left open by a focused edit text so it does not cover
                // the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
                }
                TimePickerView payTimePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                Calendar calendar = Calendar.getInstance();
                // The range runs from the earlier of the stored date's year and the current year
                // through ten years ahead, so a stored date from an earlier year can be kept.
                payTimePicker.setRange(DataUtil.firstPickerYear(new Date(order_time)), calendar.get(Calendar.YEAR) + 10);
                // Non-cyclic wheels stop at the ends of the year range instead of wrapping around.
                payTimePicker.setCyclic(false);
                payTimePicker.setCancelable(true);
                // Round-tripping through a yyyy-MM-dd string starts the picker on the stored day,
                // with the time of day dropped.
                payTimePicker.setTime(DateUtils.getSelf().getDate(order_time+"","yyyy-MM-dd"));
                //时间选择后回调
                payTimePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The picked date replaces order_time, so the next submit sends this new
                        // value.
                        order_time = date.getTime();
                        tvDate.setText(DateUtils.getSelf().getTimeStr(order_time,"yyyy-MM-dd"));
                    }
                });
                payTimePicker.show();
                break;
                case R.id.comm_submit:
                // Checks run in order, and the first empty required field shows its toast and
                // stops the submit. Varieties 2 to 4, their amounts, and the other field are
                // optional.
                if (tvDate.getText().toString().trim().equals("请选择")) {
                    UiUtil.init().toast(this, "请选择日期");
                } else if (StringUtils.isEmpty(editType1.getText())) {
                    UiUtil.init().toast(this, "请填写品种1");
                } else if (StringUtils.isEmpty(editType1Num.getText())) {
                    UiUtil.init().toast(this, "请填写品种1使用量");
                } else if (StringUtils.isEmpty(editDan.getText())) {
                    UiUtil.init().toast(this, "请填写氮折纯量");
                } else if (StringUtils.isEmpty(editLin.getText())) {
                    UiUtil.init().toast(this, "请填写磷折纯量");
                } else if (StringUtils.isEmpty(editJia.getText())) {
                    UiUtil.init().toast(this, "请填写钾折纯量");
                } else {
                    // The inherited upload reports back through OnLoadSuccess, which then sends
                    // the record.
                    upLoad();
                }
                break;
        }
    }
    /**
     * Shows a progress dialog, then sends the record id, the fixed second argument, the date, the
     * spinner's mode, the trimmed nutrient and variety values, and both media lists serialized to
     * JSON strings with fastjson.
     */
    private void updateFertilizerRecord(List<ImageandvideoBean> videos,List<String> images) {
        UiUtil.init().showDialog(this, true);
        Http.init().updateFertilizerRecord(id,"2017", order_time+"", (String) seasonList.get(spSeason.getSelectedIndex()),
                editDan.getText().toString().trim(), editLin.getText().toString().trim(),
                editJia.getText().toString().trim(), editOther.getText().toString().trim(),
                editType1.getText().toString().trim(), editType2.getText().toString().trim(),
                editType3.getText().toString().trim(), editType4.getText().toString().trim(),
                editType1Num.getText().toString().trim(), editType2Num.getText().toString().trim(),
                editType3Num.getText().toString().trim(), editType4Num.getText().toString().trim(),
                JSONObject.toJSONString(images),JSONObject.toJSONString(videos),
                this, new HttpCallBack<Boolean>() {

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        super.onSuccess(aBoolean);
                        UiUtil.init().toast(PlantingStripFertilizerUpdateActivity.this, "保存成功");
                        // Only the success path runs delete() and finishes the screen. On an error
                        // the form stays open with its values.
                        delete();
                        finish();
                    }
                });
    }
}
