/*
 * Lets a user edit one stripe field evaluation that already exists. During view setup it reads the
 * evaluation id from the intent and requests the record. On success it fills in the date, the
 * tester, each criterion's label and score, and the saved result, then recomputes the total and
 * the grade. Six criterion scores live in scoreOCList and seven in scoreSCList. Each popup choice
 * writes a label, its score text and its list slot, and empties the total and grade until the
 * summarize button sums both lists again. Submit collects sixteen values for an empty check, sends
 * every label and score with the last computed total, and closes the screen on success.
 */
package mobile.junong.admin.activity.stripefield;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.TitleView;

import com.bigkoo.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.stripefield.StripeFieldEvaluateBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.DataUtil;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.utils.EvaluateConstans;
import mobile.junong.admin.utils.WidgetLimitUtils;
import mobile.junong.admin.view.popupwindow.MyPopUpWindow;

/**
 * 修改条田评估
 */
public class EditStripeFieldEvaluationActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title_view)
    TitleView title_view;
    @Bind(R.id.tv_oc1)
    TextView tv_oc1;
    @Bind(R.id.view_oc1)
    View view_oc1;
    @Bind(R.id.tv_oc1_score)
    TextView tv_oc1_score;
    @Bind(R.id.et_oc2)
    EditText et_oc2;
    @Bind(R.id.view_oc2)
    View view_oc2;
    @Bind(R.id.tv_oc2_score)
    TextView tv_oc2_score;
    @Bind(R.id.tv_oc3)
    TextView tv_oc3;
    @Bind(R.id.view_oc3)
    View view_oc3;
    @Bind(R.id.tv_oc3_score)
    TextView tv_oc3_score;
    @Bind(R.id.tv_oc4)
    TextView tv_oc4;
    @Bind(R.id.view_oc4)
    View view_oc4;
    @Bind(R.id.tv_oc4_score)
    TextView tv_oc4_score;
    @Bind(R.id.tv_oc5)
    TextView tv_oc5;
    @Bind(R.id.view_oc5)
    View view_oc5;
    @Bind(R.id.tv_oc5_score)
    TextView tv_oc5_score;
    @Bind(R.id.tv_oc6)
    TextView tv_oc6;
    @Bind(R.id.view_oc6)
    View view_oc6;
    @Bind(R.id.tv_oc6_score)
    TextView tv_oc6_score;
    @Bind(R.id.tv_oc7)
    TextView tv_oc7;
    @Bind(R.id.view_oc7)
    View view_oc7;
    @Bind(R.id.tv_oc7_score)
    TextView tv_oc7_score;
    @Bind(R.id.tv_oc8)
    TextView tv_oc8;
    @Bind(R.id.view_oc8)
    View view_oc8;
    @Bind(R.id.tv_oc8_score)
    TextView tv_oc8_score;
    @Bind(R.id.tv_sc1)
    TextView tv_sc1;
    @Bind(R.id.view_sc1)
    View view_sc1;
    @Bind(R.id.tv_sc1_score)
    TextView tv_sc1_score;
    @Bind(R.id.tv_sc2)
    TextView tv_sc2;
    @Bind(R.id.view_sc2)
    View view_sc2;
    @Bind(R.id.tv_sc2_score)
    TextView tv_sc2_score;
    @Bind(R.id.tv_sc3)
    TextView tv_sc3;
    @Bind(R.id.view_sc3)
    View view_sc3;
    @Bind(R.id.tv_sc3_score)
    TextView tv_sc3_score;
    @Bind(R.id.tv_sc4)
    TextView tv_sc4;
    @Bind(R.id.view_sc4)
    View view_sc4;
    @Bind(R.id.tv_sc4_score)
    TextView tv_sc4_score;
    @Bind(R.id.tv_sc5)
    TextView tv_sc5;
    @Bind(R.id.view_sc5)
    View view_sc5;
    @Bind(R.id.tv_sc5_score)
    TextView tv_sc5_score;
    @Bind(R.id.tv_sc6)
    TextView tv_sc6;
    @Bind(R.id.view_sc6)
    View view_sc6;
    @Bind(R.id.tv_sc6_score)
    TextView tv_sc6_score;
    @Bind(R.id.tv_sc7)
    TextView tv_sc7;
    @Bind(R.id.view_sc7)
    View view_sc7;
    @Bind(R.id.tv_sc7_score)
    TextView tv_sc7_score;
    @Bind(R.id.tv_er1)
    TextView tv_er1;
    @Bind(R.id.view_er1)
    View view_er1;
    @Bind(R.id.btn_summarizing)
    Button btn_summarizing;
    @Bind(R.id.tv_er2)
    TextView tv_er2;
    @Bind(R.id.view_er2)
    View view_er2;
    @Bind(R.id.et_er3)
    EditText et_er3;
    @Bind(R.id.btn_submit)
    Button btn_submit;

    /**
     * The 6 is only an initial capacity, so the list stays empty until init adds six zeros.
     * judgeValue and the popup callbacks write slots 0 to 5 with set, which needs those slots to
     * exist. The slots belong, in order, to tv_oc3 through tv_oc8: planting area, soil, land
     * nature, previous crop, irrigation and variety.
     */
    private List<Integer> scoreOCList = new ArrayList<>(6);
    /**
     * The same rule holds for the seven slots of tv_sc1 through tv_sc7, which init fills with
     * zeros; slot 4 is field management (tv_sc5) and slot 6 is unit yield (tv_sc7).
     */
    private List<Integer> scoreSCList = new ArrayList<>(7);
    /**
     * Holds the last total computed by SummarizingScore; updateEvaluation sends this value, not
     * the text in tv_er1, and popup choices never update it.
     */
    private int scoreSummare=0;

    /**
     * Parallel lists rebuilt by initListData with sixteen entries each; entry i of keyList is the
     * display name for entry i of valueList.
     */
    private List<String> valueList = new ArrayList<>();
    private List<String> keyList = new ArrayList<>();

    private MyPopUpWindow popupWindow; // 弹出框
    /**
     * Shared instance that supplies the option-to-score map for each popup and the grade labels
     * that SummarizingScore picks from.
     */
    private EvaluateConstans constants;
    /**
     * Evaluation date in epoch milliseconds, set from the loaded record or from the date picker.
     * tv_oc1 shows it as yyyy-MM-dd, and updateEvaluation sends it by string concatenation, so it
     * is sent as "null" if neither source has set it.
     */
    private Long order_time; //评测日期
    /**
     * Read from the intent extra "id"; used both to load the record and to address the update.
     */
    private String evaluationId;

    /**
     * Zero-fills both score lists so that later set calls have slots to write. This runs at the
     * end of initView, after the detail request has started, and the lists must already be sized
     * when that request's success callback writes into them.
     */
    void init() {
        scoreOCList.add(0);
        scoreOCList.add(0);
        scoreOCList.add(0);
        scoreOCList.add(0);
        scoreOCList.add(0);
        scoreOCList.add(0);

        scoreSCList.add(0);
        scoreSCList.add(0);
        scoreSCList.add(0);
        scoreSCList.add(0);
        scoreSCList.add(0);
        scoreSCList.add(0);
        scoreSCList.add(0);
        // Builds the value and name lists from whatever text the views hold at this point;
        // checkEmpty rebuilds them before each check, so this call has no effect on submission.
        initListData(); // 初始化列表数据
    }

    /**
     * 读取评测id，初始化常量并请求详情
     */
    void initDataBeforeView() {
        evaluationId = getIntent().getStringExtra("id");
        constants = EvaluateConstans.getInstance(); // 初始化相关内容

        getEvaluationDetail(); //得到条田评估详情
    }

    @Override
    public int getLayoutId() {
        // Every @Bind id, including both buttons, must be present in this layout.
        return R.layout.activity_add_stripefield_evaluation;
    }

    @Override
    public void initView() {
        // The detail request starts before the listeners are set and before init runs; its data
        // reaches the views and the score lists only when the success callback runs.
        initDataBeforeView();
        tv_oc1.setOnClickListener(this);
        tv_oc3.setOnClickListener(this);
        tv_oc4.setOnClickListener(this);
        tv_oc5.setOnClickListener(this);
        tv_oc6.setOnClickListener(this);
        tv_oc7.setOnClickListener(this);
        tv_oc8.setOnClickListener(this);
        tv_sc1.setOnClickListener(this);
        tv_sc2.setOnClickListener(this);
        tv_sc3.setOnClickListener(this);
        tv_sc4.setOnClickListener(this);
        tv_sc5.setOnClickListener(this);
        tv_sc6.setOnClickListener(this);
        tv_sc7.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
        btn_summarizing.setOnClickListener(this);
        title_view.setTextIcon("修改条田评测", "", "", R.drawable.onecode_icon_back_w, 0 );
        init();
    }


    /**
     * 判空
     */
    private boolean checkEmpty() {
        // Refreshes the lists from the current view texts first, so the check always sees the
        // latest choices; submission goes ahead only when this returns false.
        initListData();
        return WidgetLimitUtils.isEmpty(valueList, keyList);
    }

    /**
     * 收集各项的值和对应名称
     */
    private void initListData() {
        // Clears both lists before refilling them, so repeated calls never leave duplicate
        // entries.
        valueList.clear();
        valueList.add(tv_oc1.getText().toString());
        valueList.add(et_oc2.getText().toString());
        valueList.add(tv_oc3.getText().toString());
        valueList.add(tv_oc4.getText().toString());
        valueList.add(tv_oc5.getText().toString());
        valueList.add(tv_oc6.getText().toString());
        valueList.add(tv_oc7.getText().toString());
        valueList.add(tv_oc8.getText().toString());
        valueList.add(tv_sc1.getText().toString());
        valueList.add(tv_sc2.getText().toString());
        valueList.add(tv_sc3.getText().toString());
        valueList.add(tv_sc4.getText().toString());
        valueList.add(tv_sc5.getText().toString());
        valueList.add(tv_sc6.getText().toString());
        valueList.add(tv_sc7.getText().toString());
        // The sixteenth value is the total score text. clearResultValue empties it after any popup
        // choice, so this entry stays empty until the summarize button has run again.
        valueList.add(tv_er1.getText().toString());

        // Names are added in the same order as the values above; a new field must be inserted at
        // the same position in both lists.
        keyList.clear();
        keyList.add("评测日期");
        keyList.add("评测人");
        keyList.add("种植区域");
        keyList.add("土壤状况");
        keyList.add("土地性质");
        keyList.add("前茬作物");
        keyList.add("灌溉条件");
        keyList.add("品种");
        keyList.add("合作年限");
        keyList.add("合同履约率");
        keyList.add("经济能力");
        keyList.add("种植面积");
        keyList.add("田管");
        keyList.add("含糖水平");
        keyList.add("单产水平");
        keyList.add("综合得分");
    }

    //总结条田评分
    private int  SummarizingScore(){
        // Adds every entry of both lists and stores the sum in scoreSummare. It writes a grade
        // label from the constants' first ER list into tv_er2 and returns the sum. Bands: above 90
        // uses entry 0, 81 to 90 entry 1, 61 to 80 entry 2, and 60 or less entry 3. Example: OC
        // slots 10, 8, 6, 5, 7, 9 give 45, SC slots 5, 6, 5, 4, 8, 6, 6 give 40, and the total of
        // 85 selects entry 1.
        int scoreSummareOC=0;
        int scoreSummareSC=0;

        try{
            // Unboxing happens here. A null slot throws inside the try, the exception is logged,
            // and scoreSummare keeps its previous value because the assignment below is skipped.
            for (Integer i : scoreOCList) {
                scoreSummareOC +=i;
            }
            for (Integer i : scoreSCList) {
                scoreSummareSC +=i;
            }
            scoreSummare=scoreSummareOC+scoreSummareSC;
            // The final branch covers every total not caught earlier, so exactly one label is
            // written whenever the list lookup succeeds.
            if (scoreSummare>90){
                tv_er2.setText(constants.getERList1().get(0));
            }else if (scoreSummare>80  && scoreSummare<=90) {
                tv_er2.setText(constants.getERList1().get(1));
            }else if (scoreSummare>60  && scoreSummare<=80) {
                tv_er2.setText(constants.getERList1().get(2));
            }else if (scoreSummare<=60) {
                tv_er2.setText(constants.getERList1().get(3));
            }
        }catch (Exception e){
            Log.i("aa",e.getMessage());
        }
        return scoreSummare;
    }

    /**
     * Loads the record for evaluationId. On success it fills the date and the tester, then
     * judgeValue fills every criterion and score slot, and only after that does SummarizingScore
     * recompute the total and overwrite tv_er2. The return value is ignored here, so tv_er1 keeps
     * the saved total from the record.
     */
    private void getEvaluationDetail(){
        Http.init().getEvaluatingDetails2(evaluationId, this, new HttpCallBack<StripeFieldEvaluateBean>() {
            @Override
            public void onSuccess(StripeFieldEvaluateBean bean) {
                super.onSuccess(bean);
                // The record's test time becomes the date that is resent, unless the date picker
                // later replaces it.
                order_time=bean.getLnadValuats().getTestTime();
                tv_oc1.setText(DateUtils.getSelf().getTimeStr(order_time, "yyyy-MM-dd"));
                et_oc2.setText(bean.getLnadValuats().getTestName());
                judgeValue(bean.getLnadValuats());
                SummarizingScore();

            }
        });

    }

    /**
     * 设置原有内容
     */
    private void judgeValue(StripeFieldEvaluateBean.LnadValuatsBean bean){
        // Each block maps a stored code to its display label, copies the saved score into its
        // score view, and parses that same score into its list slot. A code that matches no case
        // leaves the label unchanged. A null code makes the string switch throw, and a score that
        // is not a number makes parseInt throw.
        switch (bean.getPlantarea()) {
            case "hSugar":
                tv_oc3.setText("高糖区域");
                break;
            case "zSugar":
                tv_oc3.setText("中糖区域");
                break;
            case "dSugar":
                tv_oc3.setText("低糖区域");
                break;
        }
        tv_oc3_score.setText(bean.getPlantareaValue());
        // Slot 0 of scoreOCList mirrors tv_oc3_score. The pattern repeats with slots 1 to 5 for
        // tv_oc4 to tv_oc8, and with slots 0 to 6 of scoreSCList for tv_sc1 to tv_sc7.
        scoreOCList.set(0,Integer.parseInt(bean.getPlantareaValue()));

        switch (bean.getLandType()){
            case "firstLand":
                tv_oc4.setText("壤土、沙壤土");
                break;
            case "secondLand":
                tv_oc4.setText("粘质壤土");
                break;
            case "thirdLand":
                tv_oc4.setText("粘土、盐碱土");
                break;
        }
        tv_oc4_score.setText(bean.getTypeValue());
        scoreOCList.set(1,Integer.parseInt(bean.getTypeValue()));

        switch (bean.getLandcharacteristic()){
            case "zy":
                tv_oc5.setText("自有");
                break;
            case "zl":
                tv_oc5.setText("租赁");
                break;
            case "qt":
                tv_oc5.setText("其它");
                break;

        }
        tv_oc5_score.setText(bean.getLandcharacteristicValue());
        scoreOCList.set(2,Integer.parseInt(bean.getLandcharacteristicValue()));

        switch (bean.getCrop()){
            case "mgl":
                tv_oc6.setText("麦类、谷类");
                break;
            case "myf":
                tv_oc6.setText("棉花、油葵、番茄");
                break;
            case "qt":
                tv_oc6.setText("玉米、瓜类及其他");
                break;
        }
        tv_oc6_score.setText(bean.getCropValue());
        scoreOCList.set(3,Integer.parseInt(bean.getCropValue()));

        switch (bean.getIrrigation()){
            case "best":
                tv_oc7.setText("好");
                break;
            case "good":
                tv_oc7.setText("较好");
                break;
            case "commonly":
                tv_oc7.setText("一般");
                break;
        }
        tv_oc7_score.setText(bean.getIrrigationValue());
        scoreOCList.set(4,Integer.parseInt(bean.getIrrigationValue()));

        switch (bean.getVarieties()){
            case "standard":
                tv_oc8.setText("公司推荐品种");
                break;
            case "highSugar":
                tv_oc8.setText("自购品种");
                break;
            case "highYield":
                tv_oc8.setText("其它");
                break;
        }
        tv_oc8_score.setText(bean.getVarietiesValue());
        scoreOCList.set(5,Integer.parseInt(bean.getVarietiesValue()));

        switch (bean.getCooperative()){
            case "three":
                tv_sc1.setText("≥3年");
                break;
            case "two":
                tv_sc1.setText("1-3年");
                break;
            case "one":
                tv_sc1.setText("≤1年");
                break;
        }
        tv_sc1_score.setText(bean.getCooperativeValue());
        scoreSCList.set(0,Integer.parseInt(bean.getCooperativeValue()));

        switch (bean.getContractRate()){
            case "best":
                tv_sc2.setText("≥85%");
                break;
            case "good":
                tv_sc2.setText("70—85%");
                break;
            case "bad":
                tv_sc2.setText("≤70%");
                break;
        }
        tv_sc2_score.setText(bean.getRateValue());
        scoreSCList.set(1,Integer.parseInt(bean.getRateValue()));

        switch (bean.getEconomiccapability()){
            case "zy":
                tv_sc3.setText("自有资金");
                break;
            case "dk":
                tv_sc3.setText("需要贷款");
                break;
            case "wy":
                tv_sc3.setText("有债务违约");
                break;
        }
        tv_sc3_score.setText(bean.getEconomiccapabilityValue());
        scoreSCList.set(2,Integer.parseInt(bean.getEconomiccapabilityValue()));

        switch (bean.getScale()){
            case "aboveTenTon":
                tv_sc4.setText("300-1000亩");
                break;
            case "fiveEightTon":
                tv_sc4.setText("100-300亩");
                break;
            case "oneTen":
                tv_sc4.setText("≤100亩或≥1000亩");
                break;
        }
        tv_sc4_score.setText(bean.getScaleValue());
        scoreSCList.set(3,Integer.parseInt(bean.getScaleValue()));

        switch (bean.getTianguan()){
            case "wq":
                tv_sc5.setText("完全按公司要求管理");
                break;
            case "yxz":
                tv_sc5.setText("有选择性地听从公司指导");
                break;
            case "zj":
                tv_sc5.setText("完全按照自己的方式管理");
                break;
        }
        tv_sc5_score.setText(bean.getTianguanValue());
        scoreSCList.set(4,Integer.parseInt(bean.getTianguanValue()));

        switch (bean.getSugarylevel()){
            case "sd":
                tv_sc6.setText("16%以上");
                break;
            case "zd":
                tv_sc6.setText("13-16%");
                break;
            case "xd":
                tv_sc6.setText("13%以下");
                break;
        }
        tv_sc6_score.setText(bean.getSugarylevelValue());
        scoreSCList.set(5,Integer.parseInt(bean.getSugarylevelValue()));

        switch (bean.getLevel()){
            case "abovefourTon":
                tv_sc7.setText("4-5吨");
                break;
            case "threefourTon":
                tv_sc7.setText("3—4吨");
                break;
            case "threeTonOnce":
                tv_sc7.setText("≤3吨或≥5吨");
                break;
        }
        tv_sc7_score.setText(bean.getLevelValue());
        scoreSCList.set(6,Integer.parseInt(bean.getLevelValue()));

        // Shows the saved total with the 分 suffix, without comparing it to the scores parsed
        // above.
        tv_er1.setText(bean.getTotalScore()+"分");

        // Shows the stored grade, but getEvaluationDetail calls SummarizingScore right after this
        // method, which replaces it with the grade computed from the score lists.
        switch (bean.getStandard()){
            case "best":
                tv_er2.setText("优");break;
            case "good":
                tv_er2.setText("良好");break;
            case "qualified":
                tv_er2.setText("合格");break;
            case "unqualified":
                tv_er2.setText("不合格");break;
        }
        tv_sc7_score.setText(bean.getLevelValue());
        et_er3.setText(bean.getResult());
    }
    /**
     * 修改条田评测
     */
    private void updateEvaluation (){
        // Arguments are positional and must follow the parameter order of updateEvaluating; field
        // management (tv_sc5) is passed after unit yield (tv_sc7), not in view order. Labels and
        // scores are sent as the text on screen, the total as scoreSummare and the date as
        // order_time. On success the method shows a toast and finishes the activity.
        Http.init().updateEvaluating(
                evaluationId,
                et_oc2.getText().toString().trim(),             //评测人
                order_time + "",                                //评测日期
                scoreSummare + "",                                    //综合分数
                et_er3.getText().toString(),                    //评测结果
                tv_er2.getText().toString(),                    //评测等级
                tv_oc3.getText().toString(),                    //种植区域
                tv_oc3_score.getText().toString(),              //分数
                tv_oc4.getText().toString(),                    //土壤状况
                tv_oc4_score.getText().toString(),              //分数
                tv_oc5.getText().toString(),                    //土地性质
                tv_oc5_score.getText().toString(),              //分数
                tv_oc6.getText().toString(),                    //前茬作物
                tv_oc6_score.getText().toString(),              //分数
                tv_oc7.getText().toString(),                    //灌溉条件
                tv_oc7_score.getText().toString(),              //分数
                tv_oc8.getText().toString(),                    //品种
                tv_oc8_score.getText().toString(),              //分数
                tv_sc1.getText().toString(),                    //合作年限
                tv_sc1_score.getText().toString(),              //分数
                tv_sc2.getText().toString(),                    //合同履约率
                tv_sc2_score.getText().toString(),              //分数
                tv_sc3.getText().toString(),                    //经济能力
                tv_sc3_score.getText().toString(),              //分数
                tv_sc4.getText().toString(),                    //种植面积
                tv_sc4_score.getText().toString(),              //分数
                tv_sc6.getText().toString(),                    //含糖水平
                tv_sc6_score.getText().toString(),              //分数
                tv_sc7.getText().toString(),                    //单产水平
                tv_sc7_score.getText().toString(),              //分数
                tv_sc5.getText().toString(),                    //田管
                tv_sc5_score.getText().toString(),              //分数
                this, new HttpCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        super.onSuccess(aBoolean);
                        UiUtil.init().toast(getApplicationContext(),"修改成功");
                        finish();
                    }
                });
    }

    /**
     * 清理综合结果
     */
    private void clearResultValue(){
        // Empties the total and the grade after a choice changes, so no stale result stays on
        // screen; scoreSummare is not reset, so submit still sends the last computed total.
        tv_er1.setText("");
        tv_er2.setText("");
    }


    /**
     * Taps on the date or on a criterion open a picker whose callback updates views and score
     * slots; the two buttons either recompute the total or submit. et_oc2 is typed into directly
     * and has no case here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_oc1://评测日期
                // The picker's year range starts at the earlier of the shown date's year and the
                // current year and runs ten years ahead.
                TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                Calendar calendar = Calendar.getInstance();
                Date shownDate = DateUtils.getSelf().getDate(tv_oc1.getText().toString(),"yyyy-MM-dd");
                timePickerView.setRange(DataUtil.firstPickerYear(shownDate), calendar.get(Calendar.YEAR) + 10);
                timePickerView.setTime(shownDate);
                timePickerView.setCyclic(false);
                timePickerView.setCancelable(true);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The picked date replaces order_time in milliseconds, and
                        // updateEvaluation sends that value; picking a date does not clear the
                        // result fields.
                        order_time = date.getTime();
                        tv_oc1.setText(DateUtils.getSelf().getTimeStr(order_time, "yyyy-MM-dd"));
                    }
                });
                timePickerView.show();
                break;
            case R.id.tv_oc3://种植区域
                // Each popup lists the options of one constants map and is anchored to its
                // TextView. The chosen label is then used as the key to read the score back from
                // the same map, so the labels shown must be that map's keys. popupWindow only ever
                // holds the most recent popup.
                popupWindow = new MyPopUpWindow(EditStripeFieldEvaluationActivity.this, constants.getOcMap1(), tv_oc3, new MyPopUpWindow.IPopCallBack() {
                    @Override
                    public void callBack(String content, int statues) {
                        tv_oc3.setText(content);
                        tv_oc3_score.setText(constants.getOcMap1().get(content).toString());
                        // The total and the grade are cleared before the slot changes, and they
                        // stay empty until the summarize button is pressed.
                        clearResultValue();
                        scoreOCList.set(0,(constants.getOcMap1().get(content)));
                    }
                });
                popupWindow.showPopup(1, 2, 2, 1);
                break;
            case R.id.tv_oc4://土壤状况
                popupWindow = new MyPopUpWindow(EditStripeFieldEvaluationActivity.this, constants.getOcMap2(), tv_oc4, new MyPopUpWindow.IPopCallBack() {
                    @Override
                    public void callBack(String content, int statues) {
                        tv_oc4.setText(content);
                        tv_oc4_score.setText(constants.getOcMap2().get(content)+"");
                        clearResultValue();
                        // The map's Integer is stored as is. A label missing from the map would
                        // show the score text "null" and store null in the slot, which the try
                        // block in SummarizingScore then catches and logs.
                        scoreOCList.set(1,(constants.getOcMap2().get(content)));
                    }
                });
                popupWindow.showPopup(1, 2, 2, 1);
                break;
            case R.id.tv_oc5://土地性质
                popupWindow = new MyPopUpWindow(EditStripeFieldEvaluationActivity.this, constants.getOcMap3(), tv_oc5, new MyPopUpWindow.IPopCallBack() {
                    @Override
                    public void callBack(String content, int statues) {
                        tv_oc5.setText(content);
                        tv_oc5_score.setText(constants.getOcMap3().get(content)+"");
                        clearResultValue();
                        scoreOCList.set(2,(constants.getOcMap3().get(content)));
                    }
                });
                popupWindow.showPopup(1, 2, 2, 1);
                break;
            case R.id.tv_oc6://前茬作物
                popupWindow = new MyPopUpWindow(EditStripeFieldEvaluationActivity.this, constants.getOcMap4(), tv_oc6, new MyPopUpWindow.IPopCallBack() {
                    @Override
                    public void callBack(String content, int statues) {
                        tv_oc6.setText(content);
                        tv_oc6_score.setText(constants.getOcMap4().get(content)+"");
                        clearResultValue();
                        scoreOCList.set(3,(constants.getOcMap4().get(content)));
                    }
                });
                popupWindow.showPopup(1, 2, 2, 1);
                break;
            case R.id.tv_oc7://灌溉条件
                popupWindow = new MyPopUpWindow(EditStripeFieldEvaluationActivity.this, constants.getOcMap5(), tv_oc7, new MyPopUpWindow.IPopCallBack() {
                    @Override
                    public void callBack(String content, int statues) {
                        tv_oc7.setText(content);
                        tv_oc7_score.setText(constants.getOcMap5().get(content)+"");
                        clearResultValue();
                        scoreOCList.set(4,(constants.getOcMap5().get(content)));
                    }
                });
                popupWindow.showPopup(1, 2, 2, 1);
                break;
            case R.id.tv_oc8://品种
                popupWindow = new MyPopUpWindow(EditStripeFieldEvaluationActivity.this, constants.getOcMap6(), tv_oc8, new MyPopUpWindow.IPopCallBack() {
                    @Override
                    public void callBack(String content, int statues) {
                        tv_oc8.setText(content);
                        tv_oc8_score.setText(constants.getOcMap6().get(content)+"");
                        clearResultValue();
                        scoreOCList.set(5,(constants.getOcMap6().get(content)));
                    }
                });
                popupWindow.showPopup(1, 2, 2, 1);
                break;
            case R.id.tv_sc1://合作年限
                popupWindow = new MyPopUpWindow(EditStripeFieldEvaluationActivity.this, constants.getScMap1(), tv_sc1, new MyPopUpWindow.IPopCallBack() {
                    @Override
                    public void callBack(String content, int statues) {
                        tv_sc1.setText(content);
                        tv_sc1_score.setText(constants.getScMap1().get(content)+"");
                        clearResultValue();
                        // The SC popups follow the same steps against scoreSCList, writing slot
                        // n-1 for tv_scn.
                        scoreSCList.set(0,(constants.getScMap1().get(content)));
                    }
                });
                popupWindow.showPopup(1, 2, 2, 1);
                break;
            case R.id.tv_sc2://合同履约率
                popupWindow = new MyPopUpWindow(EditStripeFieldEvaluationActivity.this, constants.getScMap2(), tv_sc2, new MyPopUpWindow.IPopCallBack() {
                    @Override
                    public void callBack(String content, int statues) {
                        tv_sc2.setText(content);
                        tv_sc2_score.setText(constants.getScMap2().get(content)+"");
                        clearResultValue();
                        scoreSCList.set(1,(constants.getScMap2().get(content)));
                    }
                });
                popupWindow.showPopup(1, 2, 2, 1);
                break;
            case R.id.tv_sc3://经济能力
                popupWindow = new MyPopUpWindow(EditStripeFieldEvaluationActivity.this, constants.getScMap3(), tv_sc3, new MyPopUpWindow.IPopCallBack() {
                    @Override
                    public void callBack(String content, int statues) {
                        tv_sc3.setText(content);
                        tv_sc3_score.setText(constants.getScMap3().get(content)+"");
                        clearResultValue();
                        scoreSCList.set(2,(constants.getScMap3().get(content)));
                    }
                });
                popupWindow.showPopup(1, 2, 2, 1);
                break;
            case R.id.tv_sc4://种植面积
                popupWindow = new MyPopUpWindow(EditStripeFieldEvaluationActivity.this, constants.getScMap4(), tv_sc4, new MyPopUpWindow.IPopCallBack() {
                    @Override
                    public void callBack(String content, int statues) {
                        tv_sc4.setText(content);
                        tv_sc4_score.setText(constants.getScMap4().get(content)+"");
                        clearResultValue();
                        scoreSCList.set(3,(constants.getScMap4().get(content)));
                    }
                });
                popupWindow.showPopup(1, 2, 2, 1);
                break;
            case R.id.tv_sc5://田管
                popupWindow = new MyPopUpWindow(EditStripeFieldEvaluationActivity.this, constants.getScMap5(), tv_sc5, new MyPopUpWindow.IPopCallBack() {
                    @Override
                    public void callBack(String content, int statues) {
                        tv_sc5.setText(content);
                        tv_sc5_score.setText(constants.getScMap5().get(content)+"");
                        clearResultValue();
                        scoreSCList.set(4,(constants.getScMap5().get(content)));
                    }
                });
                popupWindow.showPopup(1, 2, 2, 1);
                break;
            case R.id.tv_sc6://含糖水平
                popupWindow = new MyPopUpWindow(EditStripeFieldEvaluationActivity.this, constants.getScMap6(), tv_sc6, new MyPopUpWindow.IPopCallBack() {
                    @Override
                    public void callBack(String content, int statues) {
                        tv_sc6.setText(content);
                        tv_sc6_score.setText(constants.getScMap6().get(content)+"");
                        clearResultValue();
                        scoreSCList.set(5,(constants.getScMap6().get(content)));
                    }
                });
                popupWindow.showPopup(1, 2, 2, 1);
                break;
            case R.id.tv_sc7://单产水平
                popupWindow = new MyPopUpWindow(EditStripeFieldEvaluationActivity.this, constants.getScMap7(), tv_sc7, new MyPopUpWindow.IPopCallBack() {
                    @Override
                    public void callBack(String content, int statues) {
                        tv_sc7.setText(content);
                        tv_sc7_score.setText(constants.getScMap7().get(content)+"");
                        clearResultValue();
                        scoreSCList.set(6,(constants.getScMap7().get(content)));
                    }
                });
                popupWindow.showPopup(1, 2, 2, 1);
                break;
            case R.id.btn_summarizing:
                // Recomputes the total from both lists, which also rewrites tv_er2, and shows the
                // sum with the 分 suffix; this refills the total that the last entry of checkEmpty
                // reads.
                tv_er1.setText(SummarizingScore()+"分");
                break;

            case R.id.btn_submit://提交
                // The update is sent only when the empty check returns false; otherwise this case
                // sends nothing.
                if (!checkEmpty()){
                    updateEvaluation();
                }
                break;
        }
    }
}
