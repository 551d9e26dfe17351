/*
 * Edits an existing soil test record. initView fills the form and the media lists from the extras
 * of the launching intent, and the date picker and radio buttons then adjust the values. The
 * submit button checks each required field in a fixed order before calling the inherited upLoad.
 * When the inherited OnLoadSuccess callback reports success, updateTestPlant sends every field,
 * the record id, the idD/idL/idJ extras and both media lists as JSON in one request. id and
 * order_time are set in initView, order_time may be changed by the picker, and both are read when
 * the request is built; a successful save shows a toast, calls delete and closes the screen.
 */
package mobile.junong.admin.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import mobile.junong.admin.view.EditTextDecimal;

public class PlantingStripSoilUpdActivity extends SamePictureActivity {

    private static final String TAG = "PlantingStripSoilUpdAct";

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.edit_samples_num)
    EditText editSamplesNum;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.tv_date)
    TextView tvDate;
    /**
     * Holds the sampling person even though the view id is edit_linewidth; it is filled from the
     * samplPeople extra and sent as the fourth argument of the update.
     */
    @Bind(R.id.edit_linewidth)
    EditText editSamplPeople;
    @Bind(R.id.edit_soil_type)
    EditText editSoilType;
    @Bind(R.id.edit_before_crop)
    EditText editBeforeCrop;
    @Bind(R.id.order_type_1)
    RadioButton orderType1;
    @Bind(R.id.order_type_2)
    RadioButton orderType2;
    /**
     * Not read in this class; the choice is taken from orderType1 and orderType2 directly.
     */
    @Bind(R.id.order_type)
    RadioGroup orderType;

    @Bind(R.id.edit_test_people)
    EditText editTestPeople;
    @Bind(R.id.edit_organic_compound)
    EditText editOrganicCompound;
    @Bind(R.id.edit_ph)
    EditText editPh;
    @Bind(R.id.edit_l_content)
    EditText editLContent;
    @Bind(R.id.edit_l_type)
    EditText editLType;
    @Bind(R.id.edit_l_amount)
    EditText editLAmount;
    @Bind(R.id.edit_j_content)
    EditText editJContent;
    @Bind(R.id.edit_j_type)
    EditText editJType;
    @Bind(R.id.edit_j_amount)
    EditText editJAmount;
    @Bind(R.id.edit_d_content)
    EditText editDContent;
    @Bind(R.id.edit_d_type)
    EditText editDType;
    @Bind(R.id.edit_d_amount)
    EditText editDAmount;

    @Bind(R.id.system_status)
    LinearLayout systemStatus;
    @Bind(R.id.comm_submit)
    FilletBtView commSubmit;
    /**
     * Record id taken from the id extra; it is the first argument of updateTestRecordList and is
     * not changed after initView.
     */
    private String id;
    /**
     * Sampling time in epoch milliseconds: it starts as the samplingTime extra (0 if absent), is
     * replaced by each date chosen in the picker, and is sent as a decimal string.
     */
    private long order_time;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_plant_strip_soil_new;
    }

    @Override
    public void initView() {
        // The image and video containers are registered with the base class before initDate is
        // given the existing media to show.
        setImageView(R.id.detail_images);
        setVideoView(R.id.detail_videos);
        titleView.setTitle("编辑测土");

        id = getIntent().getStringExtra("id");
        editSamplPeople.setText(getIntent().getStringExtra("samplPeople"));
        editSoilType.setText(getIntent().getStringExtra("soilType"));
        editBeforeCrop.setText(getIntent()
                .getStringExtra("beforeCrop"));
        editTestPeople.setText(getIntent().getStringExtra("testPeople"));
        editOrganicCompound.setText(getIntent().getStringExtra("organicCompound"));
        editPh.setText(getIntent().getStringExtra("pHValue"));
        order_time = getIntent().getLongExtra("samplingTime", 0);
        // Reads the same extra as order_time and passes it as text, e.g. 1500000000000 becomes
        // "1500000000000", formatted as yyyy-MM-dd; the picker callback later passes the long
        // directly.
        tvDate.setText(DateUtils.getSelf().getTimeStr(getIntent().getLongExtra("samplingTime", 0) + "", "yyyy-MM-dd"));
        boolean isAutumnPlow=getIntent().getBooleanExtra("isAutumnPlow", false);
        // Videos arrive as a parcelable list of videoList and images as plain strings;
        // PictureHelper converts each before initDate receives them.
        ArrayList<videoList> vList=getIntent().getParcelableArrayListExtra("videos");
        initDate(PictureHelper.getList(getIntent().getStringArrayListExtra("imageList"))
                ,PictureHelper.getVList(vList));

        // A true isAutumnPlow checks orderType1, while false or absent checks orderType2, so
        // exactly one button is checked and the submit checks never look at them; updateTestPlant
        // sends "1" for orderType1 and "0" otherwise.
        if (isAutumnPlow) {
            orderType1.setChecked(true);
            orderType2.setChecked(false);
        } else {
            orderType1.setChecked(false);
            orderType2.setChecked(true);
        }

        editSamplesNum.setText(getIntent().getStringExtra("samplesNumber"));
        editDContent.setText(getIntent().getStringExtra("contentD"));
        editLContent.setText(getIntent().getStringExtra("contentL"));
        editJContent.setText(getIntent().getStringExtra("contentJ"));

        editDType.setText(getIntent().getStringExtra("proAppfeRtTypeD"));
        editLType.setText(getIntent().getStringExtra("proAppfeRtTypeL"));
        editJType.setText(getIntent().getStringExtra("proAppfeRtTypeJ"));

        editDAmount.setText(getIntent().getStringExtra("fertilizationAmountD"));
        editLAmount.setText(getIntent().getStringExtra("fertilizationAmountL"));
        editJAmount.setText(getIntent().getStringExtra("fertilizationAmountJ"));

        // Applied to the three content and three amount fields after their text is set; the type
        // fields are left without it.
        EditTextDecimal.decimal(editJContent, 3);
        EditTextDecimal.decimal(editLContent, 3);
        EditTextDecimal.decimal(editDContent, 3);
        EditTextDecimal.decimal(editDAmount, 3);
        EditTextDecimal.decimal(editLAmount, 3);
        EditTextDecimal.decimal(editJAmount, 3);
    }

    /**
     * The argument order differs from updateTestPlant, which takes videos first; a false issuccess
     * sends nothing and leaves the screen open.
     */
    @Override
    public void OnLoadSuccess(boolean issuccess,List<String> images, List<ImageandvideoBean> videos){
        if(issuccess) {
            updateTestPlant(videos, images);
        }
    }

    @Override
    public QTokenType getQToken() {
        return QTokenType.soilctimvi;
    }

    @OnClick({R.id.comm_submit, R.id.detail_images_add, R.id.tv_date,R.id.detail_videos_add})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            //选择时间
            case R.id.tv_date:
                // The keyboard is hidden first so it does not stay over the picker;
                // getSystemService may return null, hence the check.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }

                TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                Calendar calendar = Calendar.getInstance();
                // Years from the earlier of the shown date's year and the current year through ten
                // years ahead can be picked, so a sampling date from an earlier year can be kept.
                Date shownDate = DateUtils.getSelf().getDate(tvDate.getText().toString(), "yyyy-MM-dd");
                timePickerView.setRange(DataUtil.firstPickerYear(shownDate), calendar.get(Calendar.YEAR) + 10);
                timePickerView.setTime(shownDate);
                // Non-cyclic wheels stop at the range ends, and the picker can be dismissed
                // without choosing, which leaves order_time and tvDate unchanged.
                timePickerView.setCyclic(false);
                timePickerView.setCancelable(true);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // order_time keeps the full milliseconds of the chosen Date, while the
                        // text shows only the day.
                        order_time = date.getTime();

                        tvDate.setText(
                                DateUtils.getSelf().getTimeStr(order_time, "yyyy-MM-dd"));
                    }
                });
                timePickerView.show();
                break;
            //提交测土
            case R.id.comm_submit:
                // The checks run in this order, and the first failure shows its toast and returns,
                // so only one message appears per tap; this first test catches the placeholder
                // text 请选择 (please select) in tvDate.
                if (tvDate.getText().toString().trim().equals("请选择")) {
                    UiUtil.init().toast(this, "请选择日期");return;
                } else if (StringUtils.isEmpty(editSamplPeople.getText())) {
                    UiUtil.init().toast(this, "请填写取样人");return;
                } else if (StringUtils.isEmpty(editSoilType.getText())) {
                    UiUtil.init().toast(this, "请填写土壤类型");return;
                } else if (StringUtils.isEmpty(editSamplesNum.getText())) {
                    UiUtil.init().toast(this, "请填写土样编号");return;
                } else if (StringUtils.isEmpty(editBeforeCrop.getText())) {
                    UiUtil.init().toast(this, "请填写前茬作物");return;
                } else if (StringUtils.isEmpty(editTestPeople.getText())) {
                    UiUtil.init().toast(this, "请填写化验员");return;
                } else if (StringUtils.isEmpty(editOrganicCompound.getText())) {
                    UiUtil.init().toast(this, "请填写有机质");return;
                } else if (StringUtils.isEmpty(editPh.getText())) {
                    UiUtil.init().toast(this, "请填写PH值");return;
                } else if (StringUtils.isEmpty(editDContent.getText())) {
                    UiUtil.init().toast(this, "请填写氮含量");return;
                } else if (StringUtils.isEmpty(editLContent.getText())) {
                    UiUtil.init().toast(this, "请填写磷含量");return;
                } else if (StringUtils.isEmpty(editJContent.getText())) {
                    UiUtil.init().toast(this, "请填写钾含量");return;
                } else if (StringUtils.isEmpty(editDType.getText())) {
                    UiUtil.init().toast(this, "请填写氮建议施肥品种");return;
                } else if (StringUtils.isEmpty(editLType.getText())) {
                    UiUtil.init().toast(this, "请填写磷建议施肥品种");return;
                } else if (StringUtils.isEmpty(editJType.getText())) {
                    UiUtil.init().toast(this, "请填写钾建议施肥品种");return;
                } else if (StringUtils.isEmpty(editDAmount.getText())) {
                    UiUtil.init().toast(this, "请填写氮建议施肥量");return;
                } else if (StringUtils.isEmpty(editLAmount.getText())) {
                    UiUtil.init().toast(this, "请填写磷建议施肥量");return;
                } else if (StringUtils.isEmpty(editJAmount.getText())) {
                    UiUtil.init().toast(this, "请填写钾建议施肥量");return;
                } else {
                    // Media and form go out in two stages: upLoad is inherited, and within this
                    // class the record itself is only sent from OnLoadSuccess.
                    upLoad();
                }
                break;

            //添加图片
            case R.id.detail_images_add:
                goImage();
                break;

            //添加视频
            case R.id.detail_videos_add:
                govideo();
                break;
        }
    }

    /**
     * 测土配方施肥
     */
    private void updateTestPlant(List<ImageandvideoBean> videos, List<String> imageList) {
         UiUtil.init().showDialog(this, true);
        // Arguments are positional and must match updateTestRecordList's order. Text fields are
        // trimmed, the sampling time goes as a string such as "1500000000000", the radio choice as
        // "1" or "0", and idD/idL/idJ pass through from the intent unchanged. fastjson turns each
        // list into a JSON array string, e.g. images a.jpg and b.jpg become ["a.jpg","b.jpg"].
        Http.init().updateTestRecordList(id
                , editSamplesNum.getText().toString().trim(),
                "" + order_time, editSamplPeople.getText().toString().trim(),
                editSoilType.getText().toString().trim(), editBeforeCrop.getText().toString().trim(),
                orderType1.isChecked() ? "1" : "0", editTestPeople.getText().toString().trim(),
                editOrganicCompound.getText().toString().trim(), editPh.getText().toString().trim(),
                editDContent.getText().toString().trim(), editLContent.getText().toString().trim(),
                editJContent.getText().toString().trim(), editDType.getText().toString().trim(),
                editLType.getText().toString().trim(), editJType.getText().toString().trim(),
                editDAmount.getText().toString().trim(), editLAmount.getText().toString().trim(),
                editJAmount.getText().toString().trim(),
                getIntent().getStringExtra("idD"),
                getIntent().getStringExtra("idL"),
                getIntent().getStringExtra("idJ"),
                JSONObject.toJSONString(imageList),
                JSONObject.toJSONString(videos),
                this,
                new HttpCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        // On success the base callback runs first, then a 保存成功 (saved) toast, the
                        // inherited delete and finish; other outcomes are left to HttpCallBack's
                        // own handling.
                        super.onSuccess(aBoolean);
                        UiUtil.init().toast(PlantingStripSoilUpdActivity.this, "保存成功");
                        delete();
                        finish();
                    }
                });
    }
}
