/*
 * A form for recording a yield and sugar test against a record and contract whose IDs arrive in
 * the launching intent. initView reads those IDs, prefills the evaluator with the logged-in user's
 * name, registers the image and video areas and constrains the numeric inputs. The date picker
 * stores the chosen day in order_time and shows it in tvDate. Submitting checks every field in a
 * fixed order, then hands off to the inherited upLoad. When OnLoadSuccess reports success,
 * saveTest sends the form with the media lists and closes the screen on a successful reply.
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
import com.alibaba.fastjson.JSONObject;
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

public class PlantTestNewActivity extends SamePictureActivity {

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
     * Both IDs are read once in initView and passed unchanged to saveEstimation; either is null if
     * the intent lacks that extra.
     */
    private String id;
    private String contractId;
    /**
     * Epoch milliseconds of the picked date, sent as a decimal string; it stays 0 until the picker
     * has been used.
     */
    private long order_time;
    @Override
    public int getLayoutId() {
        return R.layout.app_activity_plant_test;
    }

    @Override
    public void initView() {
        titleView.setTitle("测产测糖");
        id = getIntent().getStringExtra("id");
        contractId = getIntent().getStringExtra("contractId");
        // Prefilling the name means the evaluator check on submit normally passes without typing.
        editEstName.setText(App.getInstance().getLoginUser().name);
        setImageView(R.id.detail_images);
        setVideoView(R.id.detail_videos);
        loadData();
    }

    /**
     * Despite its name this loads nothing; it only applies EditTextDecimal to seven inputs, while
     * the two plant-count fields are left unconstrained.
     */
    private void loadData() {
        EditTextDecimal.decimal(editLinewidth, 3);
        EditTextDecimal.decimal(editSpacing, 3);
        EditTextDecimal.decimal(editYield, 3);
        EditTextDecimal.decimal(editEstYield, 3);
        EditTextDecimal.decimal(editSingleYield, 3);
        EditTextDecimal.decimal(editBrix, 3);
        EditTextDecimal.decimal(editAccuracy, 3);
    }

    @OnClick({R.id.tv_date,R.id.detail_images_add, R.id.detail_videos_add,R.id.comm_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date://日期
                // Hides the soft keyboard first so it does not cover the picker that is shown
                // next.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                TimePickerView pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                /*控制时间范围*/
                Calendar calendar = Calendar.getInstance();
                int nowY = calendar.get(Calendar.YEAR);
                // Only the current year through ten years ahead can be chosen, so if it is 2024
                // the picker offers 2024 to 2034 and no earlier dates.
                pvTime.setRange(nowY, nowY + 10);
                // Opens the picker on whatever date tvDate currently shows, parsed with the same
                // yyyy-MM-dd pattern used to write it.
                pvTime.setTime(DateUtils.getSelf().getDate(tvDate.getText().toString(), "yyyy-MM-dd"));
                pvTime.setCyclic(false);
                pvTime.setCancelable(true);
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        int selectT = (int) date.getTime();
                        int nowT = (int) System.currentTimeMillis();
                        // Both the stored timestamp and the shown text come from the same Date,
                        // keeping tvDate and order_time in step.
                        order_time=date.getTime();
                        tvDate.setText(DateUtils.getSelf().getTimeStr(order_time,"yyyy-MM-dd"));

                    }
                });
                pvTime.show();
                break;

            case R.id.detail_images_add://照片
                goImage();
                break;
            case R.id.detail_videos_add://视频
                govideo();
                break;
            case R.id.comm_ok:
                // Checks run top to bottom and stop at the first gap with a matching toast, so
                // only one missing field is reported per tap. The date check compares against the
                // literal placeholder text rather than order_time.
                if (tvDate.getText().toString().trim().equals("请选择")) {
                    UiUtil.init().toast(PlantTestNewActivity.this, "请选择日期");
                    return;
                }else if (StringUtils.isEmpty(editLinewidth.getText())) {
                    UiUtil.init().toast(PlantTestNewActivity.this, "请填写行距");
                    return;
                } else if (StringUtils.isEmpty(editSpacing.getText())) {
                    UiUtil.init().toast(PlantTestNewActivity.this, "请填写株距");
                    return;
                } else if (StringUtils.isEmpty(editPlantMNumber.getText())) {
                    UiUtil.init().toast(PlantTestNewActivity.this, "请填写每平方株数");
                    return;
                } else if (StringUtils.isEmpty(editPlantMuNumber.getText())) {
                    UiUtil.init().toast(PlantTestNewActivity.this, "请填写每亩株数");
                    return;
                }else if (StringUtils.isEmpty(editSingleYield.getText())) {
                    UiUtil.init().toast(PlantTestNewActivity.this, "请填写单株产量");
                    return;
                } else if (StringUtils.isEmpty(editYield.getText())) {
                    UiUtil.init().toast(PlantTestNewActivity.this, "请填写每亩单产");
                    return;
                } else if (StringUtils.isEmpty(editEstYield.getText())) {
                    UiUtil.init().toast(PlantTestNewActivity.this, "请填写预估总产量");
                    return;
                }else if (StringUtils.isEmpty(editBrix.getText())) {
                    UiUtil.init().toast(PlantTestNewActivity.this, "请填写锤度");
                    return;
                }else if (StringUtils.isEmpty(editAccuracy.getText())) {
                    UiUtil.init().toast(PlantTestNewActivity.this, "请填写糖度");
                    return;
                }else if (StringUtils.isEmpty(editEstName.getText())&&TextUtils.isEmpty(editEstName.getHint().toString())) {
                    UiUtil.init().toast(PlantTestNewActivity.this, "请填写评测人");
                    return;
                }
                // upLoad is inherited; this class's saving continues only in OnLoadSuccess.
                upLoad();
                break;
        }
    }

    @Override
    public void OnLoadSuccess(boolean issuccess, List<String> images, List<ImageandvideoBean> videos) {
        // A failed media upload is ignored here, with no message and no save.
        if (issuccess) {
            saveTest(videos, images);
        }
    }

    @Override
    public QTokenType getQToken() {
        return QTokenType.dosgcimvi;
    }
    private void saveTest(List<ImageandvideoBean> video, List<String> imageList){
        String name="";
        // Typed text wins over the hint; the hint is the fallback when the field was cleared.
        if(TextUtils.isEmpty(editEstName.getText().toString())){
            name=editEstName.getHint().toString().trim();
        }else {
            name=editEstName.getText().toString().trim();
        }
        UiUtil.init().showDialog(this, true);
        // Arguments are positional: the estimated total yield precedes single-plant yield and
        // per-mu yield, so reordering inputs must follow saveEstimation's parameter order. Images
        // go as a JSON array of strings and videos as serialized ImageandvideoBean objects.
        Http.init().saveEstimation(id, contractId, "survey",order_time+""
                ,editLinewidth.getText().toString().trim(),editSpacing.getText().toString().trim(),editPlantMNumber.getText().toString().trim(),
                editPlantMuNumber.getText().toString().trim(),editEstYield.getText().toString().trim(),"",
                editSingleYield.getText().toString().trim(),editYield.getText().toString().trim(),  editBrix.getText().toString().trim()
                ,   editAccuracy.getText().toString().trim(), name, "0",
                JSON.toJSONString(imageList), JSONObject.toJSONString(video),  this,
                new HttpCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        super.onSuccess(aBoolean);
                        UiUtil.init().toast(PlantTestNewActivity.this, "新建成功");
                        // Closing only on onSuccess leaves the form open with its inputs intact
                        // when the request fails.
                        finish();
                    }
                });
    }
}
