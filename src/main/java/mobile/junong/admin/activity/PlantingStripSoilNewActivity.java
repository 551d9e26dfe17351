/*
 * Collects one soil-test record on a form, checks that every input is filled, and saves it
 * together with attached pictures and videos. A tap on submit runs the validation chain in
 * onViewClicked. Once all checks pass, upLoad is called. When the base class reports through
 * OnLoadSuccess that media handling succeeded, saveTestPlant posts the form values plus the image
 * and video lists as JSON. The chosen date is held in order_time, which only the date picker
 * writes, and the record id comes from the launching intent in initView. A successful save shows a
 * toast and closes the screen.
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

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.TimePickerView;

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
import mobile.junong.admin.view.EditTextDecimal;

/**
 * Extends SamePictureActivity, from which this class inherits the media helpers it calls without
 * qualification (setImageView, setVideoView, goImage, govideo and upLoad) and the OnLoadSuccess
 * callback it overrides.
 */
public class PlantingStripSoilNewActivity extends SamePictureActivity {


    private static final String TAG = "PlantingStripSoilNewAct";
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.edit_samples_num)
    EditText editSamplesNum;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.tv_date)
    TextView tvDate;
    /**
     * Bound to edit_linewidth, although the submit check and the save call both treat it as the
     * person who took the sample.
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
     * Record id taken from the launching intent and passed unchanged as the first argument of the
     * save request. It is null if the intent carried no "id" extra.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_plant_strip_soil_new;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        // The same helper with argument 3 is applied only to the six D, L and J content and amount
        // inputs. editPh and editOrganicCompound do not get it.
        EditTextDecimal.decimal(editJContent, 3);
        EditTextDecimal.decimal(editLContent, 3);
        EditTextDecimal.decimal(editDContent, 3);
        EditTextDecimal.decimal(editDAmount, 3);
        EditTextDecimal.decimal(editLAmount, 3);
        EditTextDecimal.decimal(editJAmount, 3);
        setImageView(R.id.detail_images);
        setVideoView(R.id.detail_videos);
    }

    /**
     * Only on success are the lists forwarded, so a failed media step leaves the form open with
     * nothing saved. The arguments are passed videos first and images second, to match
     * saveTestPlant's parameter order.
     */
    @Override
    public void OnLoadSuccess(boolean issuccess, List<String> images, List<ImageandvideoBean> videos) {
        if (issuccess) {
            saveTestPlant(videos, images);
        }
    }

    /**
     * Supplies soilctimvi as this screen's QTokenType for the base class to consult.
     */
    @Override
    public QTokenType getQToken() {
        return QTokenType.soilctimvi;
    }

    /**
     * One handler serves four views, and the ID switch picks the action. An ID outside these four
     * matches no case and does nothing.
     */
    @OnClick({R.id.comm_submit, R.id.tv_date, R.id.detail_images_add, R.id.detail_videos_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_submit:
                // Checks run in a fixed order and only the first empty input is reported. For
                // example, if the date is picked and everything is filled except pH and the D
                // content, only the pH prompt appears. The date counts as unset while tvDate still
                // shows the placeholder text compared here.
                if (tvDate.getText().toString().trim().equals("请选择")) {
                    UiUtil.init().toast(this, "请选择日期");
                } else if (StringUtils.isEmpty(editSamplPeople.getText())) {
                    UiUtil.init().toast(this, "请填写取样人");
                } else if (StringUtils.isEmpty(editSoilType.getText())) {
                    UiUtil.init().toast(this, "请填写土壤类型");
                } else if (StringUtils.isEmpty(editSamplesNum.getText())) {
                    UiUtil.init().toast(this, "请填写土样编号");
                } else if (StringUtils.isEmpty(editBeforeCrop.getText())) {
                    UiUtil.init().toast(this, "请填写前茬作物");
                } else if (StringUtils.isEmpty(editTestPeople.getText())) {
                    UiUtil.init().toast(this, "请填写化验员");
                } else if (StringUtils.isEmpty(editOrganicCompound.getText())) {
                    UiUtil.init().toast(this, "请填写有机物");
                } else if (StringUtils.isEmpty(editPh.getText())) {
                    UiUtil.init().toast(this, "请填写PH值");
                } else if (StringUtils.isEmpty(editDContent.getText())) {
                    UiUtil.init().toast(this, "请填写氮含量");
                } else if (StringUtils.isEmpty(editLContent.getText())) {
                    UiUtil.init().toast(this, "请填写磷含量");
                } else if (StringUtils.isEmpty(editJContent.getText())) {
                    UiUtil.init().toast(this, "请填写钾含量");
                } else if (StringUtils.isEmpty(editDType.getText())) {
                    UiUtil.init().toast(this, "请填写氮建议施肥品种");
                } else if (StringUtils.isEmpty(editLType.getText())) {
                    UiUtil.init().toast(this, "请填写磷建议施肥品种");
                } else if (StringUtils.isEmpty(editJType.getText())) {
                    UiUtil.init().toast(this, "请填写钾建议施肥品种");
                } else if (StringUtils.isEmpty(editDAmount.getText())) {
                    UiUtil.init().toast(this, "请填写氮建议施肥量");
                } else if (StringUtils.isEmpty(editLAmount.getText())) {
                    UiUtil.init().toast(this, "请填写磷建议施肥量");
                } else if (StringUtils.isEmpty(editJAmount.getText())) {
                    UiUtil.init().toast(this, "请填写钾建议施肥量");
                } else {
                    // Reached only when all seventeen checks pass. The actual save waits until
                    // OnLoadSuccess reports success.
                    upLoad();
                }
                break;
            case R.id.tv_date:
                // Hides the soft keyboard before the picker opens so it does not cover the dialog.
                // The null check skips this if the service lookup returns nothing.
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                Calendar calendar = Calendar.getInstance();
                // Selectable years run from one before the current year to ten after it: a current
                // year Y gives Y-1 through Y+10.
                timePickerView.setRange(calendar.get(Calendar.YEAR) - 1, calendar.get(Calendar.YEAR) + 10);
                // Preselects whatever date tvDate currently shows, parsed with the pattern
                // yyyy-MM-dd.
                timePickerView.setTime(DateUtils.getSelf().getDate(tvDate.getText().toString(), "yyyy-MM-dd"));
                timePickerView.setCyclic(false);
                timePickerView.setCancelable(true);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // Stores the selection as epoch milliseconds for the request and shows it
                        // formatted as yyyy-MM-dd in tvDate.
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
        }
    }

    /**
     * Epoch milliseconds of the chosen date. It starts at 0, is written only by the picker
     * callback, and is read in saveTestPlant, which sends it as a decimal string built by string
     * concatenation.
     */
    private long order_time;

    /**
     * Sends the trimmed text of every input along with the media lists serialized by fastjson.
     * Nearly all arguments are plain strings, so the order must match saveTestRecordList's
     * parameters exactly, because a swapped pair would still compile.
     */
    private void saveTestPlant(List<ImageandvideoBean> videoList, List<String> imageList) {
        // Opens a progress dialog before the request is issued.
        UiUtil.init().showDialog(PlantingStripSoilNewActivity.this, true);
        // orderType1 maps to "1" when checked and "0" otherwise, so an unchecked group and a
        // checked orderType2 both send "0".
        Http.init().saveTestRecordList(id, editSamplesNum.getText().toString().trim(), "" + order_time, editSamplPeople.getText().toString().trim(),
                editSoilType.getText().toString().trim(), editBeforeCrop.getText().toString().trim(), orderType1.isChecked() ? "1" : "0",
                editTestPeople.getText().toString().trim(), editOrganicCompound.getText().toString().trim(), editPh.getText().toString().trim(),
                editDContent.getText().toString().trim(), editLContent.getText().toString().trim(), editJContent.getText().toString().trim(),
                editDType.getText().toString().trim(), editLType.getText().toString().trim(), editJType.getText().toString().trim(),
                editDAmount.getText().toString().trim(), editLAmount.getText().toString().trim(), editJAmount.getText().toString().trim(),
                JSON.toJSONString(imageList), JSON.toJSONString(videoList), this, new HttpCallBack<Boolean>() {
                    // Only success is handled here. super.onSuccess runs first, then a
                    // confirmation toast, and then finish closes the screen so the same form
                    // cannot be submitted again from it.
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        super.onSuccess(aBoolean);
                        UiUtil.init().toast(PlantingStripSoilNewActivity.this, "保存成功");
                        PlantingStripSoilNewActivity.this.finish();
                    }
                });
    }

}
