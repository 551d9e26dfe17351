/*
 * Shows a form for entering a planting estimate against the record id passed in the intent, then
 * uploads photos and saves the estimate. initView reads the id and starts loadData, which requests
 * the cycle list. showData fills the spinner from the cached or fresh response and keeps the brix
 * label in step with the accuracy field. onViewClicked checks each field in turn before calling
 * upLoad. The save request is sent from OnLoadSuccess only after the base class reports a
 * successful upload, and it reads the form fields and the selected cycle at that moment.
 */
package mobile.junong.admin.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.CommMD;
import mobile.junong.admin.module.agriculture.ImageandvideoBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.same.video.SamePictureActivity;
import mobile.junong.admin.service.QTokenType;
import mobile.junong.admin.view.EditTextDecimal;
import mobile.junong.admin.view.spinner.NiceSpinner;

public class PlantingStripNewActivity extends SamePictureActivity {
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.comm_submit)
    FilletBtView commSubmit;
    @Bind(R.id.sp_cycle)
    NiceSpinner spCycle;
    @Bind(R.id.edit_plant_m_num)
    EditText editPlantMNum;
    @Bind(R.id.edit_plant_mu_num)
    EditText editPlantMuNum;
    @Bind(R.id.edit_counterpoise)
    EditText editCounterpoise;
    @Bind(R.id.edit_yield)
    EditText editYield;
    @Bind(R.id.edit_accuracy)
    EditText editAccuracy;
    @Bind(R.id.tv_brix)
    TextView tvBrix;
    @Bind(R.id.edit_estName)
    EditText editEstName;
    @Bind(R.id.edit_estYield)
    EditText editEstYield;
    @Bind(R.id.detail_images_add)
    ImageView detailImagesAdd;
    @Bind(R.id.system_status)
    LinearLayout systemStatus;

    /**
     * Cycles from the latest response, in the same order as the spinner entries. It is null until
     * data arrives, and also when the response has no cycles.
     */
    List<CommMD> cycles;
    /**
     * Record id taken from the intent extra "id". It is null if the caller did not set it, and it
     * is sent unchanged with the save.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_plant_strip_new;
    }

    @Override
    public void initView() {
        // Passes the photo area's id to the base class, which this form later relies on for
        // getImageSize, goImage and upLoad.
        setImageView(R.id.detail_images);
        id = getIntent().getStringExtra("id");
        loadData();

    }

    /**
     * 获取数据
     */
    private void loadData() {
        // The loading state stays up until showData replaces it with HIDE or NULL_DATA.
        showSystemStatus(SYSTEN_STATUS.LOADING);
        // showData can run from both onCache and onSuccess; whichever runs last decides the
        // contents of cycles and the spinner.
        Http.init().findCycle(this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject s) {
                super.onSuccess(s);
                showData(s);
            }

            @Override
            public void onCache(JSONObject cache) {
                super.onCache(cache);
                showData(cache);
            }
        });
        // The three weight and yield fields are set up with 3 and accuracy with 2. These calls run
        // here, in the same method as the request, and do not depend on its response.
        EditTextDecimal.decimal(editCounterpoise, 3);
        EditTextDecimal.decimal(editYield, 3);
        EditTextDecimal.decimal(editEstYield, 3);
        EditTextDecimal.decimal(editAccuracy, 2);
    }

    /**
     * 填充界面数据
     *
     * @param jsonObject
     */
    private void showData(JSONObject jsonObject) {
        // Null when there is no response or it has no "cycles" key. The spinner then gets an empty
        // list and the page shows NULL_DATA.
        cycles = jsonObject == null || jsonObject.get("cycles") == null ? null : BaseModule.parseArray(jsonObject.getString("cycles"), CommMD.class);
        List<String> cyletString = new ArrayList<>();
        if (cycles != null) {
            for (CommMD c : cycles
                    ) {
                cyletString.add(c.name);
            }
        }
        // Names are added in list order, so spinner index i refers to cycles.get(i), which the
        // save relies on.
        spCycle.attachDataSource(cyletString);
        showSystemStatus(cycles == null || cycles.size() == 0 ? SYSTEN_STATUS.NULL_DATA : SYSTEN_STATUS.HIDE);

        editAccuracy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Brix is recomputed on every edit as accuracy times 0.8, rounded to one decimal.
                // For example, 13.37 gives 10.696, which formats as "10.7" and shows 10.7, and
                // 12.5 shows 10.0. An empty field shows 0.
                if (!TextUtils.isEmpty(editAccuracy.getText().toString().trim())) {
                    double v = Double.parseDouble(editAccuracy.getText().toString().trim()) * 0.8;
                    DecimalFormat decimalFormat = new DecimalFormat("0.0");
                    // Parsing the formatted text back to a double keeps the label at one decimal
                    // instead of a long binary fraction.
                    double v1 = Double.parseDouble(decimalFormat.format(v));
                    tvBrix.setText(v1 + "");
                } else {
                    tvBrix.setText("0");
                }
            }
        });
    }

    @OnClick({R.id.comm_submit, R.id.detail_images_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.comm_submit:
                // Checks run in screen order. The first empty field shows its prompt and breaks
                // out of the switch, so each tap shows only one message.
                if (StringUtils.isEmpty(editPlantMNum.getText())) {
                    UiUtil.init().toast(this, "请填写每平方株数");
                    break;
                }
                if (StringUtils.isEmpty(editPlantMuNum.getText())) {
                    UiUtil.init().toast(this, "请填写每亩株数");
                    break;
                }
                if (StringUtils.isEmpty(editCounterpoise.getText())) {
                    UiUtil.init().toast(this, "请填写单株产量");
                    break;
                }
                if (StringUtils.isEmpty(editYield.getText())) {
                    UiUtil.init().toast(this, "请填写单产");
                    break;
                }
                if (StringUtils.isEmpty(editAccuracy.getText())) {
                    UiUtil.init().toast(this, "请填写糖度");
                    break;
                }
                if (StringUtils.isEmpty(editEstName.getText())) {
                    UiUtil.init().toast(this, "请填写评测人");
                    break;
                }
                if (StringUtils.isEmpty(editEstYield.getText())) {
                    UiUtil.init().toast(this, "请填写预估产量");
                    break;
                }
                // At least one photo is required; the count comes from the base class.
                if (getImageSize() == 0) {
                    UiUtil.init().toast(this, "请上传现场照片");
                    break;
                }
                // Without this check, the save would index into a null or empty cycle list when it
                // reads the spinner selection.
                if (cycles == null || cycles.isEmpty()) {
                    UiUtil.init().toast(this, "请选择周期");
                    break;
                }

                // This only starts the photo upload; the estimate itself is saved later, in
                // OnLoadSuccess.
                upLoad();

                break;
            case R.id.detail_images_add:
                goImage();
                break;
        }

    }

    @Override
    public void OnLoadSuccess(boolean issuccess, List<String> imageUrl, List<ImageandvideoBean> videoUrl) {
        // A failed upload saves nothing and leaves the form open with its values.
        if (issuccess) {
            // Field values are read now, after the upload, so any edits made while uploading are
            // what get saved. The cycle's name and id come from the selected spinner index, and
            // the uploaded image URLs are sent as one JSON array string.
            Http.init().saveEstimation(id, editPlantMuNum.getText().toString().trim(), cycles.get(spCycle.getSelectedIndex()).name, cycles.get(spCycle.getSelectedIndex()).id, editEstYield.getText().toString().trim(), editPlantMNum.getText().toString().trim(), editCounterpoise.getText().toString().trim(), editYield.getText().toString().trim(), editAccuracy.getText().toString().trim(), tvBrix.getText().toString().trim(), editEstName.getText().toString().trim(), JSON.toJSONString(imageUrl), this, new HttpCallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean a) {
                    super.onSuccess(a);
                    UiUtil.init().toast(PlantingStripNewActivity.this, "保存成功");
                    // The activity closes only after the save reports success.
                    finish();
                }
            });
        }

    }

    @Override
    public QTokenType getQToken() {
        return QTokenType.otherfile;
    }
}
