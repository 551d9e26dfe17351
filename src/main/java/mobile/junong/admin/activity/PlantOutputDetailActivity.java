/*
 * Shows one planting-estimation report. initView reads two ids from the launching intent, and
 * loadData requests the report while showing a loading state. Both the network result and a cached
 * copy go through showData. With data, showData hides the status overlay and fills the summary
 * counts, field details and report rows; with none, it shows the empty state and closes the
 * screen. reLoad repeats the request only from the empty state.
 */
package mobile.junong.admin.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.view.TitleView;

import com.alibaba.fastjson.JSONObject;

import mobile.junong.admin.R;
import mobile.junong.admin.module.PlantingEstimation;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.view.MediaShowView;

/**
 * 斩苗实产数量 详情
 */
public class PlantOutputDetailActivity extends BaseActivity{

    @Bind(R.id.title_count_one)
    TextView titleCountOne;
    @Bind(R.id.title_count_two)
    TextView titleCountTwo;
    @Bind(R.id.title_count_three)
    TextView titleCountThree;
    @Bind(R.id.tv_zoon)
    TextView tvZoon;
    @Bind(R.id.tv_contract_num)
    TextView tvContractNum;
    @Bind(R.id.tv_plant_style)
    TextView tvPlantStyle;
    @Bind(R.id.tv_plant_farmer)
    TextView tvPlantFarmer;
    @Bind(R.id.ll_field_info)
    RelativeLayout llFieldInfo;
    @Bind(R.id.divider)
    TextView divider;
    @Bind(R.id.textView)
    TextView textView;
    @Bind(R.id.tv_report_cycle)
    TextView tvReportCycle;
    @Bind(R.id.tv_report_m)
    TextView tvReportM;
    @Bind(R.id.tv_report_mu)
    TextView tvReportMu;
    @Bind(R.id.LinearLayout1)
    LinearLayout LinearLayout1;
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.tv_report_counterpoise)
    TextView tvReportCounterpoise;
    @Bind(R.id.tv_report_yield)
    TextView tvReportYield;
    @Bind(R.id.tv_report_accuracy)
    TextView tvReportAccuracy;
    @Bind(R.id.LinearLayout2)
    LinearLayout LinearLayout2;
    @Bind(R.id.textView3)
    TextView textView3;
    @Bind(R.id.tv_report_brix)
    TextView tvReportBrix;
    @Bind(R.id.tv_report_est)
    TextView tvReportEst;
    @Bind(R.id.LinearLayout3)
    LinearLayout LinearLayout3;
    @Bind(R.id.textView4)
    TextView textView4;
    @Bind(R.id.textView5)
    TextView textView5;
    @Bind(R.id.detail_images)
    MediaShowView detailImages;
    @Bind(R.id.system_status)
    LinearLayout systemStatus;
    @Bind(R.id.title_view)
    TitleView titleView;

    @Bind(R.id.ll_contract)
    LinearLayout llContract;
    @Bind(R.id.ll_peasant)
    LinearLayout llPeasant;
    @Bind(R.id.ll_task)
    LinearLayout llTask;

    /**
     * Set once in initView from the intent extras "id" and "estimationId" and sent unchanged with
     * every request; either is null if the caller did not supply it.
     */
    private String id, estimationId;

    @Override
    public String getPageName() {
        // Returns the simple class name, PlantOutputDetailActivity, as this page's identifier.
        return this.getClass().getSimpleName();
    }

    @Override
    protected void reLoad(SYSTEN_STATUS systen_status) {
        // Only the empty-data state triggers a new request; any other status passed in is ignored.
        if (systen_status == SYSTEN_STATUS.NULL_DATA) {
            loadData();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_plant_output_detail;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        estimationId = getIntent().getStringExtra("estimationId");
        // The ids must be read before loadData, because the request sends them.
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        showSystemStatus(SYSTEN_STATUS.LOADING);
        // onSuccess and onCache both call showData, so whichever arrives later overwrites the
        // views drawn by the earlier one.
        Http.init().estimationReport(id, estimationId, this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // The superclass callback runs first, before the views are filled.
                super.onSuccess(data);
                showData(data);
            }

            @Override
            public void onCache(JSONObject cache) {
                super.onCache(cache);
                showData(cache);
            }
        });
    }

    private void showData(JSONObject json) {
        // The status is set before the null check, so the loading overlay is replaced in both
        // outcomes.
        showSystemStatus(json != null ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.NULL_DATA);
        if (json != null) {
            // Each value is used only when its key is present and non-null. Otherwise the three
            // summary counts fall back to "0", the zone to 无片区, and the other details to an empty
            // string.
            titleCountOne.setText(json.get("stripNumber") != null ? json.getString("stripNumber") : "0");
            titleCountTwo.setText(json.get("contractAcreage") != null ? json.getString("contractAcreage") : "0");
            titleCountThree.setText(json.get("estYields") != null ? json.getString("estYields") : "0");

            tvZoon.setText(json.get("zone") != null ? json.getString("zone") : "无片区");
            tvContractNum.setText(json.get("contractNumber") != null ? json.getString("contractNumber") : "");
            tvPlantStyle.setText(json.get("category") != null ? json.getString("category") : "");
            tvPlantFarmer.setText(json.get("farmerName") != null ? json.getString("farmerName") : "");

            PlantingEstimation estimation = null;
            // estimations is read back as a JSON string and parsed into a PlantingEstimation. When
            // the key is missing or parsing gives null, the report rows and images keep whatever
            // the layout shows.
            if (json.get("estimations") != null) {
                estimation = BaseModule.parseObject(json.getString("estimations"), PlantingEstimation.class);
            }
            if (estimation != null) {
                tvReportCycle.setText(estimation.cycle);
                tvReportAccuracy.setText(estimation.accuracy);
                tvReportBrix.setText(estimation.brix);
                tvReportCounterpoise.setText(estimation.counterpoise);
                tvReportEst.setText(estimation.estName);
                // Concatenating with an empty string turns the value into a String, so the
                // CharSequence overload of setText is used.
                tvReportM.setText("" + estimation.plantMNumber);
                tvReportMu.setText("" + estimation.plantMuNumber);
                tvReportYield.setText(estimation.yield);
                // The image area spans the screen width less 20dp, and each tile gets a third of
                // that width after another 20dp is subtracted. Example: screenW 1080 and dp 3.0
                // give maxW 1080 - 60 = 1020 and itemWH (1020 - 60) / 3 = 320.
                int maxW = screenW - (int) (20 * dp);
                int itemWH = (maxW - (int) (20 * dp)) / 3;
                detailImages.showImages(estimation.initImages(), false, maxW, itemWH);
            }
        } else {
            // With no data the activity finishes right after showing the empty state.
            finish();
        }
    }
}
