/*
 * Shows one planting-condition evaluation record. initView reads the record id from the launching
 * intent and calls loadData, which sets a loading status and requests the record through Http.
 * Both the cached and the network callbacks pass the record to showData. showData fills the text
 * views, turning coded category strings into Chinese labels, or closes the screen when the record
 * is null. reLoad runs the request again, but only for the NULL_DATA status.
 */
package mobile.junong.admin.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;
import mobile.junong.admin.module.PlantingEstimation;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.DateUtils;

/**
 * 种植状况评估详情
 */
public class PlantEstimateDetailActivity extends BaseActivity {

    /**
     * Fields bound here must not be private, because the binder in this package assigns them
     * directly.
     */
    @Bind(R.id.system_status)
    LinearLayout systemStatus;

    /**
     * Any status other than NULL_DATA is ignored, so no other state starts a new request.
     */
    @Override
    protected void reLoad(SYSTEN_STATUS status) {
        if (status == SYSTEN_STATUS.NULL_DATA) {
            loadData();
        }
    }

    @Bind(R.id.tv_date)             //评估日期
    TextView tvDate;
    @Bind(R.id.tv_name)             //评估名称
    TextView tvName;
    @Bind(R.id.tv_land)             //地块
    TextView tvLand;
    /**
     * Each view ending in Num shows the record's score string for the category in the view just
     * before it.
     */
    @Bind(R.id.tv_land_num)
    TextView tvLandNum;
    @Bind(R.id.tv_varieties)        //品种类型
    TextView tvVarieties;
    @Bind(R.id.tv_varieties_num)
    TextView tvVarietiesNum;
    @Bind(R.id.tv_contract)         //合同兑现率
    TextView tvContract;
    @Bind(R.id.tv_contract_num)
    TextView tvContractNum;
    @Bind(R.id.tv_scale)            //建厂规模
    TextView tvScale;
    @Bind(R.id.tv_scale_num)
    TextView tvScaleNum;
    @Bind(R.id.tv_level)            //亩产水平
    TextView tvLevel;
    @Bind(R.id.tv_level_num)
    TextView tvLevelNum;
    @Bind(R.id.tv_irrigation)       //降水灌溉
    TextView tvIrrigation;
    @Bind(R.id.tv_irrigation_num)
    TextView tvIrrigationNum;
    @Bind(R.id.tv_total_score)      //总分
    TextView tvTotalScore;
    @Bind(R.id.tv_result)           //评估结果
    TextView tvResult;
    @Bind(R.id.tv_standard)         //达标情况
    TextView tvStandard;
    @Bind(R.id.title_view)
    TitleView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_plant_estimation_detail;
    }

    /**
     * Holds the record id for every request. It is set in initView before the first loadData call,
     * and it is null if the intent has no such extra.
     */
    private String id;

    @Override
    public void initView() {
        // The extra key is used exactly as written, so the code that opens this screen must put
        // the id under this same spelling.
        id = getIntent().getStringExtra("lnadValuatId");
        loadData();
    }

    private void loadData() {
        // The loading status is shown before the request, and showData later replaces it with HIDE
        // or NULL_DATA.
        showSystemStatus(SYSTEN_STATUS.LOADING);
        Http.init().getEvaluatingDetails(id, this, new HttpCallBack<PlantingEstimation>() {

            @Override
            public void onSuccess(PlantingEstimation jsonObject) {
                super.onSuccess(jsonObject);
                showData(jsonObject);
            }

            @Override
            public void onCache(PlantingEstimation jsonObject) {
                super.onCache(jsonObject);
                showData(jsonObject);
            }
        });
    }

    private void showData(PlantingEstimation jsonObject) {
        // A non-null record hides the status view, and a null record sets NULL_DATA just before
        // the screen is closed below.
        showSystemStatus(jsonObject != null ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.NULL_DATA);
        if(jsonObject != null){
            // The test time is formatted as year, month and day separated by dots.
            tvDate.setText(DateUtils.getSelf().getTimeStr(jsonObject.testTime,"yyyy.MM.dd"));
            tvName.setText(jsonObject.testName);
            // A code that matches no case leaves the view's text as it was, and the same holds for
            // every switch below.
            switch (jsonObject.landType){
                case "firstLand":
                    tvLand.setText("一类地");
                    break;
                case "secondLand":
                    tvLand.setText("二类地");
                    break;
                case "thirdLand":
                    tvLand.setText("三类地");
                    break;
            }
            // This score string is shown as it comes, with no mapping.
            tvLandNum.setText(jsonObject.typeValue);
            switch (jsonObject.varieties){
                case "standard":
                    tvVarieties.setText("标准型品种");
                    break;
                case "highSugar":
                    tvVarieties.setText("偏高糖品种");
                    break;
                case "highYield":
                    tvVarieties.setText("丰产型品种");
                    break;
            }
            // The standard code maps to the rating labels for excellent, good, qualified and
            // unqualified, and the result goes into tvStandard.
            switch (jsonObject.standard){
                case "best":
                    tvStandard.setText("优");
                    break;
                case "good":
                    tvStandard.setText("良好");
                    break;
                case "qualified":
                    tvStandard.setText("合格");
                    break;
                case "unqualified":
                    tvStandard.setText("不合格");
                    break;
            }
            // Contract rate codes become percentage ranges: best gives above 85%, good gives 75%
            // to 80%, and bad gives 70% to 75%.
            switch (jsonObject.contractRate){
                case "best":
                    tvContract.setText("85%以上");
                    break;
                case "good":
                    tvContract.setText("75%—80%");
                    break;
                case "bad":
                    tvContract.setText("70%—75%");
                    break;
            }
            // Scale codes become tonnage ranges: 1000 tons or more, 500 to 800 tons, and under 500
            // tons.
            switch (jsonObject.scale){
                case "aboveTenTon":
                    tvScale.setText("1000吨以上");
                    break;
                case "fiveEightTon":
                    tvScale.setText("500—800吨");
                    break;
                case "fiveTonOnce":
                    tvScale.setText("500吨以下");
                    break;
            }
            // Yield level codes become tons per mu: above 4, 3 to 4, and below 3.
            switch (jsonObject.level){
                case "abovefourTon":
                    tvLevel.setText("单亩4吨以上");
                    break;
                case "threefourTon":
                    tvLevel.setText("3—4吨");
                    break;
                case "threeTonOnce":
                    tvLevel.setText("3吨以下");
                    break;
            }
            switch (jsonObject.irrigation){
                case "best":
                    tvIrrigation.setText("好");
                    break;
                case "good":
                    tvIrrigation.setText("较好");
                    break;
                case "commonly":
                    tvIrrigation.setText("一般");
                    break;
            }
            // The remaining score strings and the total and result text are shown without change.
            tvVarietiesNum.setText(jsonObject.varietiesValue);
            tvContractNum.setText(jsonObject.rateValue);
            tvScaleNum.setText(jsonObject.scaleValue);
            tvLevelNum.setText(jsonObject.levelValue);
            tvIrrigationNum.setText(jsonObject.irrigationValue);
            tvTotalScore.setText(jsonObject.totalScore);
            tvResult.setText(jsonObject.result);
        }else {
            // A null record closes the activity, so the reLoad path for NULL_DATA is not reached
            // from this screen in that case.
            finish();
        }
    }
}
