/*
 * Drives a form that records one fertilizer application. initView loads three application-stage
 * labels into the spinner, restricts the amount fields through EditNum, and prefills variety names
 * and amounts from the launching intent. onViewClicked either validates the form and calls the
 * inherited upLoad, opens the inherited image or video pickers, or shows a date picker that sets
 * both the visible date and order_time. OnLoadSuccess receives the media lists; if its flag is
 * true, savePlantStripFertilizer posts every field through Http and closes the screen once the
 * callback reports success.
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
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.same.video.SamePictureActivity;
import mobile.junong.admin.service.QTokenType;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.utils.EditNum;
import mobile.junong.admin.view.spinner.NiceSpinner;

public class PlantingStripFertilizerNewActivity extends SamePictureActivity {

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
     * Record id read from the intent extra "id" and sent as the first argument of the save
     * request. It is null if the extra was absent.
     */
    private String id;


    /**
     * Chosen date in epoch milliseconds, written only by the date picker callback. It stays 0
     * until a date is picked and is sent as a decimal string.
     */
    private long order_time;//日期

    /**
     * Spinner labels in display order, so the spinner's selected index maps straight back to the
     * label sent to the server.
     */
    private ArrayList seasonList;


    @Override
    public int getLayoutId() {
        return R.layout.app_activity_plant_strip_fertilizer_new;
    }

    /**
     * Every extra read here may be missing; getStringExtra then yields null, and the EditText is
     * left empty.
     */
    @Override
    public void initView() {


        id = getIntent().getStringExtra("id");

        // Indexes 0, 1 and 2 hold the three stage labels. The save call looks a label up by the
        // spinner's selected index; for example, selecting the third entry sends 追肥.
        seasonList = new ArrayList();
        seasonList.add("底肥");
        seasonList.add("种肥");
        seasonList.add("追肥");

        spSeason.attachDataSource(seasonList);

        // Applies EditNum to all eight quantity fields: four variety amounts, the three nutrient
        // amounts and the other-fertilizer total. The four variety name fields are left as free
        // text.
        EditNum.setNum(editType1Num);
        EditNum.setNum(editType2Num);
        EditNum.setNum(editType3Num);
        EditNum.setNum(editType4Num);
        EditNum.setNum(editDan);
        EditNum.setNum(editJia);
        EditNum.setNum(editLin);
        EditNum.setNum(editOther);

        // Prefills the four variety names, and below them their amounts, from paired extras
        // type<n> and useaccount<n>, with n from 1 to 4.
        editType1.setText(getIntent().getStringExtra("type1"));
        editType2.setText(getIntent().getStringExtra("type2"));
        editType3.setText(getIntent().getStringExtra("type3"));
        editType4.setText(getIntent().getStringExtra("type4"));



        editType1Num.setText(getIntent().getStringExtra("useaccount1"));
        editType2Num.setText(getIntent().getStringExtra("useaccount2"));
        editType3Num.setText(getIntent().getStringExtra("useaccount3"));
        editType4Num.setText(getIntent().getStringExtra("useaccount4"));

        // Passes the image and video container ids to the inherited SamePictureActivity setup
        // methods.
        setImageView(R.id.detail_images);
        setVideoView(R.id.detail_videos);

    }


    /**
     * One handler serves all four clickable views, reached through the debounced listeners the
     * ViewBinder attaches, and it dispatches on the view id.
     */
    @OnClick({R.id.comm_submit, R.id.detail_images_add, R.id.tv_date, R.id.detail_videos_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_submit:

                // Checks stop at the first failure with a toast, in this order: date, variety 1
                // name, variety 1 amount, then nitrogen, phosphorus and potassium amounts.
                // Varieties 2 to 4 and the other total may be blank. A date counts as missing only
                // while tvDate still reads 请选择; order_time itself is not checked.
                if (tvDate.getText().toString().trim().equals("请选择")) {
                    UiUtil.init().toast(this, "请选择日期");
                    return;
                }else if (StringUtils.isEmpty(editType1.getText())) {
                    UiUtil.init().toast(this, "请填写品种1");
                    return;
                } else if (StringUtils.isEmpty(editType1Num.getText())) {
                    UiUtil.init().toast(this, "请填写品种1使用量");
                    return;
                } else if (StringUtils.isEmpty(editDan.getText())) {
                    UiUtil.init().toast(this, "请填写氮折纯量");
                    return;
                } else if (StringUtils.isEmpty(editLin.getText())) {
                    UiUtil.init().toast(this, "请填写磷折纯量");
                    return;
                } else if (StringUtils.isEmpty(editJia.getText())) {
                    UiUtil.init().toast(this, "请填写钾折纯量");
                    return;
                } else {
                    // The record is not posted here. savePlantStripFertilizer runs only from
                    // OnLoadSuccess.
                    upLoad();
                }

                break;

            case R.id.detail_images_add:
                goImage();
                break;

            case R.id.detail_videos_add:
                govideo();
                break;
            case R.id.tv_date:
                // Hides the soft keyboard first, so it does not cover the picker after an EditText
                // had focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);

                //控制时间范围
                Calendar calendar = Calendar.getInstance();
                // Limits selectable years to one year back through ten years ahead of the current
                // year; in year Y, the wheel spans Y-1 to Y+10.
                pvTime.setRange(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR) + 10);
                // Opens on the date already shown in tvDate, parsed with the same yyyy-MM-dd
                // pattern the callback uses to write it.
                pvTime.setTime(DateUtils
                        .getSelf().getDate(tvDate.getText().toString(), "yyyy-MM-dd"));
                pvTime.setCyclic(false);
                pvTime.setCancelable(true);
                //时间选择后回调
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Keeps the raw milliseconds for the request and shows the same instant
                        // formatted as yyyy-MM-dd. Within this class, only this callback sets
                        // either value, so the two stay in step.
                        order_time = date.getTime();
                        tvDate.setText(DateUtils
                                .getSelf().getTimeStr(order_time, "yyyy-MM-dd"));
                    }
                });
                pvTime.show();
                break;

        }
    }

    @Override
    public QTokenType getQToken() {
        return QTokenType.fzsfimvi;
    }

    /**
     * When issuccess is false, nothing is saved and no message is shown here, so the form stays
     * open for another submit.
     */
    @Override
    public void OnLoadSuccess(boolean issuccess, List<String> images, List<ImageandvideoBean> videos) {
        if (issuccess) savePlantStripFertilizer(videos, images);
    }

    //保存施肥记录
    private void savePlantStripFertilizer(List<ImageandvideoBean> videos, List<String> imageList) {

        // Shows a progress dialog before the request; this method does not dismiss it itself.
        UiUtil.init().showDialog(this, true);
        // Arguments are positional: id, the year string 2017, order_time as millisecond text, the
        // selected stage label, then the N, P, K and other totals. After those come the four
        // variety names, the four variety amounts, and finally the image and video lists
        // serialized to JSON by fastjson. Blank optional fields are sent as empty strings after
        // trim.
        Http.init().saveFertilizerRecord(
                id,
                "2017",
                order_time + "",//日期
                (String) seasonList.get(spSeason.getSelectedIndex()),


                editDan.getText().toString().trim(),//氮折纯量
                editLin.getText().toString().trim(),//磷折纯量
                editJia.getText().toString().trim(),//钾折纯量
                editOther.getText().toString().trim(),//其他肥总用量


                editType1.getText().toString().trim(),
                editType2.getText().toString().trim(),
                editType3.getText().toString().trim(),
                editType4.getText().toString().trim(),

                editType1Num.getText().toString().trim(),
                editType2Num.getText().toString().trim(),
                editType3Num.getText().toString().trim(),
                editType4Num.getText().toString().trim(),

                JSONObject.toJSONString(imageList),
                JSONObject.toJSONString(videos), this, new HttpCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // Calls the base onSuccess first, then toasts 保存成功 and finishes the
                        // activity.
                        super.onSuccess(aBoolean);
                        UiUtil.init().toast(PlantingStripFertilizerNewActivity.this, "保存成功");
                        finish();
                    }
                });

    }

}
