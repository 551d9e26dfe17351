/*
 * Shows one stripe-field evaluation record fetched from the server, with a button to open its edit
 * screen. initView reads the record ID from the launching intent and requests the details through
 * Http. On success the callback writes the test date and name, then judgeValue turns each coded
 * field into a Chinese label plus its score. evaluationId is reused by onRestart to fetch again
 * and by onClick to open EditStripeFieldEvaluationActivity.
 */
package mobile.junong.admin.activity.stripefield;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.view.TitleView;

import com.android.volley.VolleyError;

import mobile.junong.admin.R;
import mobile.junong.admin.module.stripefield.StripeFieldEvaluateBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.DateUtils;

/**
 * <b>功能描述：</b> 条田评估详情</br>
 */
public class CheckStripeFieldEvaluationActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Names and types must match the assignments in
     * CheckStripeFieldEvaluationActivity$$ViewBinder.
     */
    @Bind(R.id.title_view) TitleView titleView;
    @Bind(R.id.tv_oc1) TextView tv_oc1;
    @Bind(R.id.view_oc1) View view_oc1;
    @Bind(R.id.tv_oc2) TextView tv_oc2;
    @Bind(R.id.view_oc2) View view_oc2;
    @Bind(R.id.tv_oc3) TextView tv_oc3;
    @Bind(R.id.view_oc3) View view_oc3;
    @Bind(R.id.tv_oc3_score) TextView tv_oc3_score;
    @Bind(R.id.tv_oc4) TextView tv_oc4;
    @Bind(R.id.view_oc4) View view_oc4;
    @Bind(R.id.tv_oc4_score) TextView tv_oc4_score;
    @Bind(R.id.tv_oc5) TextView tv_oc5;
    @Bind(R.id.view_oc5) View view_oc5;
    @Bind(R.id.tv_oc5_score) TextView tv_oc5_score;
    @Bind(R.id.tv_oc6) TextView tv_oc6;
    @Bind(R.id.view_oc6) View view_oc6;
    @Bind(R.id.tv_oc6_score) TextView tv_oc6_score;
    @Bind(R.id.tv_oc7) TextView tv_oc7;
    @Bind(R.id.view_oc7) View view_oc7;
    @Bind(R.id.tv_oc7_score) TextView tv_oc7_score;
    @Bind(R.id.tv_oc8) TextView tv_oc8;
    @Bind(R.id.view_oc8) View view_oc8;
    @Bind(R.id.tv_oc8_score) TextView tv_oc8_score;

    @Bind(R.id.tv_sc1) TextView tv_sc1;
    @Bind(R.id.view_sc1) View view_sc1;
    @Bind(R.id.tv_sc1_score) TextView tv_sc1_score;
    @Bind(R.id.tv_sc2) TextView tv_sc2;
    @Bind(R.id.view_sc2) View view_sc2;
    @Bind(R.id.tv_sc2_score) TextView tv_sc2_score;
    @Bind(R.id.tv_sc3) TextView tv_sc3;
    @Bind(R.id.view_sc3) View view_sc3;
    @Bind(R.id.tv_sc3_score) TextView tv_sc3_score;
    @Bind(R.id.tv_sc4) TextView tv_sc4;
    @Bind(R.id.view_sc4) View view_sc4;
    @Bind(R.id.tv_sc4_score) TextView tv_sc4_score;
    @Bind(R.id.tv_sc5) TextView tv_sc5;
    @Bind(R.id.view_sc5) View view_sc5;
    @Bind(R.id.tv_sc5_score) TextView tv_sc5_score;
    @Bind(R.id.tv_sc6) TextView tv_sc6;
    @Bind(R.id.view_sc6) View view_sc6;
    @Bind(R.id.tv_sc6_score) TextView tv_sc6_score;
    @Bind(R.id.tv_sc7) TextView tv_sc7;
    @Bind(R.id.view_sc7) View view_sc7;
    @Bind(R.id.tv_sc7_score) TextView tv_sc7_score;

    @Bind(R.id.tv_er1) TextView tv_er1;
    @Bind(R.id.view_er1) View view_er1;
    @Bind(R.id.tv_er2) TextView tv_er2;
    @Bind(R.id.view_er2) View view_er2;
    @Bind(R.id.tv_er3) TextView tv_er3;

    @Bind(R.id.tv_edit) TextView tv_edit;

    /**
     * evaluationId comes from the "lnadValuatId" extra, is null if that extra is absent, and is
     * shared by every fetch and the edit screen.
     */
    private Intent intents;
    private String evaluationId;

    /**
     * evaluationId is assigned before getEvaluationDetail is called, so the first request carries
     * the ID.
     */
    void initDataBeforeView(){
        intents = getIntent();
        evaluationId=intents.getStringExtra("lnadValuatId");
        getEvaluationDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_stripefield_evaluation;
    }

    /**
     * Both the first fetch and the click wiring rely on the annotated views already being bound:
     * tv_edit is dereferenced here, and the callback later writes to the other TextViews.
     */
    @Override
    public void initView() {
        initDataBeforeView();
        tv_edit.setOnClickListener(this);
    }

    /**
     * Re-fetches when the activity comes back after being stopped, for example once the edit
     * screen opened by onClick is closed, so the values shown are reloaded from the server.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getEvaluationDetail();
    }

    /**
     * Nothing is cleared before the request, and the error handlers here do not touch the views,
     * so a failed request leaves the previous values on screen.
     */
    private void getEvaluationDetail(){
        Http.init().getEvaluatingDetails2(evaluationId, this, new HttpCallBack<StripeFieldEvaluateBean>() {
                    @Override
                    public void onSuccess(StripeFieldEvaluateBean bean) {
                        super.onSuccess(bean);
                        // The test time is formatted with the pattern yyyy-MM-dd; judgeValue then
                        // fills the rest from the same LnadValuatsBean.
                        tv_oc1.setText(DateUtils.getSelf().getTimeStr(bean.getLnadValuats().getTestTime(),"yyyy-MM-dd"));
                        tv_oc2.setText(bean.getLnadValuats().getTestName());
                        judgeValue(bean.getLnadValuats());
                    }

                    @Override
                    public void onErrorBusiness() {
                        super.onErrorBusiness();
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        super.onErrorResponse(error);
                    }
                }
        );
    }

    /**
     * Each block switches on a code string, sets the matching label, then copies the paired score
     * into the _score view. A code that matches no case leaves the label's previous text
     * unchanged, and a null code makes the String switch throw NullPointerException, leaving the
     * later views unfilled.
     */
    private void judgeValue(StripeFieldEvaluateBean.LnadValuatsBean bean){

        // For example "zSugar" sets tv_oc3 to the mid-sugar label; the score line below is written
        // whatever the code was.
        switch (bean.getPlantarea()){
            case "hSugar":tv_oc3.setText("高糖区域");break;
            case "zSugar":tv_oc3.setText("中糖区域");break;
            case "dSugar":tv_oc3.setText("低糖区域");break;

        }
        tv_oc3_score.setText(bean.getPlantareaValue());

        switch (bean.getLandType()){
            case "firstLand":tv_oc4.setText("壤土、沙壤土");break;
            case "secondLand":tv_oc4.setText("粘质壤土");break;
            case "thirdLand": tv_oc4.setText("粘土、盐碱土");break;
        }
        tv_oc4_score.setText(bean.getTypeValue());

        switch (bean.getLandcharacteristic()){
            case "zy": tv_oc5.setText("自有");break;
            case "zl": tv_oc5.setText("租赁");break;
            case "qt": tv_oc5.setText("其它");break;
        }
        tv_oc5_score.setText(bean.getLandcharacteristicValue());

        switch (bean.getCrop()){
            case "mgl": tv_oc6.setText("麦类、谷类");break;
            case "myf": tv_oc6.setText("棉花、油葵、番茄");break;
            case "qt": tv_oc6.setText("玉米、瓜类及其他");break;
        }
        tv_oc6_score.setText(bean.getCropValue());

        switch (bean.getIrrigation()){
            case "best": tv_oc7.setText("好");break;
            case "good": tv_oc7.setText("较好");break;
            case "commonly": tv_oc7.setText("一般");break;
        }
        tv_oc7_score.setText(bean.getIrrigationValue());

        switch (bean.getVarieties()){
            case "standard": tv_oc8.setText("公司推荐品种");break;
            case "highSugar": tv_oc8.setText("自购品种");break;
            case "highYield": tv_oc8.setText("其它");break;
        }
        tv_oc8_score.setText(bean.getVarietiesValue());

        switch (bean.getCooperative()){
            case "three": tv_sc1.setText("≥3年");break;
            case "two": tv_sc1.setText("1-3年");break;
            case "one": tv_sc1.setText("≤1年");break;
        }
        tv_sc1_score.setText(bean.getCooperativeValue());

        switch (bean.getContractRate()){
            case "best": tv_sc2.setText("≥85%");break;
            case "good": tv_sc2.setText("70—85%");break;
            case "bad": tv_sc2.setText("≤70%");break;
        }
        tv_sc2_score.setText(bean.getRateValue());

        switch (bean.getEconomiccapability()){
            case "zy": tv_sc3.setText("自有资金");break;
            case "dk": tv_sc3.setText("需要贷款");break;
            case "wy": tv_sc3.setText("有债务违约");break;
        }
        tv_sc3_score.setText(bean.getEconomiccapabilityValue());

        switch (bean.getScale()){
            case "aboveTenTon": tv_sc4.setText("300-1000亩");break;
            case "fiveEightTon": tv_sc4.setText("100-300亩");break;
            case "oneTen": tv_sc4.setText("≤100亩或≥1000亩");break;
        }
        tv_sc4_score.setText(bean.getScaleValue());

        switch (bean.getTianguan()){
            case "wq": tv_sc5.setText("完全按公司要求管理");break;
            case "yxz": tv_sc5.setText("有选择性地听从公司指导");break;
            case "zj": tv_sc5.setText("完全按照自己的方式管理");break;
        }
        tv_sc5_score.setText(bean.getTianguanValue());

        switch (bean.getSugarylevel()){
            case "sd": tv_sc6.setText("16%以上");break;
            case "zd": tv_sc6.setText("13-16%");break;
            case "xd": tv_sc6.setText("13%以下");break;
        }
        tv_sc6_score.setText(bean.getSugarylevelValue());

        switch (bean.getLevel()){
            case "abovefourTon": tv_sc7.setText("4-5吨");break;
            case "threefourTon": tv_sc7.setText("3—4吨");break;
            case "threeTonOnce": tv_sc7.setText("≤3吨或≥5吨");break;
        }
        tv_sc7_score.setText(bean.getLevelValue());

        // Appends the points unit to the total, e.g. a total of 85 shows as "85分".
        tv_er1.setText(bean.getTotalScore()+"分");
        // The rating takes two steps: the standard code maps to a flag from 0 to 3, then the flag
        // picks the label. For example "qualified" gives flag 2 and the label 合格. An unknown code
        // gives -1, which no case matches, so tv_er2 keeps its previous text.
        int flag = 0;
        switch (bean.getStandard()) {
            case "best":
                flag = 0;
                break;
            case "good":
                flag = 1;
                break;
            case "qualified":
                flag = 2;
                break;
            case "unqualified":
                flag = 3;
                break;
            default:
                flag = -1;
                break;
        }
        switch (flag){
            case 0: tv_er2.setText("优");break;
            case 1: tv_er2.setText("良好");break;
            case 2: tv_er2.setText("合格");break;
            case 3: tv_er2.setText("不合格");break;
        }
        tv_sc7_score.setText(bean.getLevelValue());
        // The result text is shown as returned, without mapping.
        tv_er3.setText(bean.getResult());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_edit:
                // This local Intent shadows the intents field. The ID goes out under the key "id",
                // not the "lnadValuatId" key this screen reads, so the receiving screen has to
                // look for "id".
                Intent intents = new Intent(this, EditStripeFieldEvaluationActivity.class);
                intents.putExtra("id", evaluationId);
                startActivity(intents);
                break;
        }
    }

}
