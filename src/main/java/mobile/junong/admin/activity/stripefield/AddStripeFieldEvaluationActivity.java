/*
 * Records a field evaluation. The user picks a date, types the evaluator into et_oc2, and picks an
 * option for each of six oc and seven sc criteria from popups. Each pick writes its label, its
 * score and one slot of scoreOCList or scoreSCList. btn_summarizing sums both lists into
 * scoreSummare and shows it in tv_er1, with a grade text in tv_er2; any later pick clears both
 * views. btn_submit runs checkEmpty over sixteen displayed values, then posts everything through
 * Http and closes the screen on success. init must fill the score lists before any popup callback
 * fires.
 */
package mobile.junong.admin.activity.stripefield;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.TitleView;

import com.android.volley.VolleyError;
import com.bigkoo.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.MyPopupBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.utils.EvaluationConstants;
import mobile.junong.admin.utils.WidgetLimitUtils;
import mobile.junong.admin.view.popupwindow.MyPopUpWindows;

/**
 * The activity is its own click listener, and onClick routes each click by view id.
 */
public class AddStripeFieldEvaluationActivity extends BaseActivity
    implements View.OnClickListener {
  @Bind(R.id.title_view) TitleView titleView;
  @Bind(R.id.tv_oc1) TextView tv_oc1;
  @Bind(R.id.view_oc1) View view_oc1;
  @Bind(R.id.tv_oc1_score) TextView tv_oc1_score;
  @Bind(R.id.et_oc2) EditText et_oc2;
  @Bind(R.id.view_oc2) View view_oc2;
  @Bind(R.id.tv_oc2_score) TextView tv_oc2_score;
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
  @Bind(R.id.btn_summarizing) Button btn_summarizing;
  @Bind(R.id.tv_er2) TextView tv_er2;
  @Bind(R.id.view_er2) View view_er2;
  @Bind(R.id.et_er3) EditText et_er3;
  @Bind(R.id.btn_submit) Button btn_submit;

  /**
   * Holds the most recent popup only; each criterion click builds a new one and replaces it here.
   */
  private MyPopUpWindows popupWindow;
  /**
   * Read in init from the "id" extra. getStringExtra yields null when the extra is absent, and the
   * value is passed unchanged to submit.
   */
  private String stripeFieldNumber;
  /**
   * Read from the "contractId" extra, with the same null case, and also passed straight to submit.
   */
  private String contractId;
  private Intent intents;
  private EvaluationConstants constants;

  private long order_time;//评测日期
  /**
   * Slot i holds the score for tv_oc(i+3), so slot 0 is tv_oc3 and slot 5 is tv_oc8. The 6 is only
   * a capacity; the list stays empty until init adds six zeros.
   */
  private List<Integer> scoreOCList = new ArrayList<>(6);
  /**
   * Slot i holds the score for tv_sc(i+1). Until init adds seven zeros, any set() on this list
   * throws IndexOutOfBoundsException.
   */
  private List<Integer> scoreSCList = new ArrayList<>(7);
  private int scoreSummare = 0;//总得分
  /**
   * The layout must define every id bound by the fields above, or binding fails at the first one
   * that is missing.
   */
  @Override
  public int getLayoutId() {
    return R.layout.activity_add_stripefield_evaluation;
  }

  @Override
  public void initView() {
    // oc2 is an EditText the user types into, so it gets no click listener; only the picked rows
    // and the two buttons do.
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

    btn_summarizing.setOnClickListener(this);
    btn_submit.setOnClickListener(this);

    // init reads widget text through initListData, so it must run after the fields are bound.
    init();
  }

  void init() {
    // The zeros make every set() in the popup callbacks valid and let a criterion that was never
    // picked count as 0 in the total.
    scoreOCList.add(0);scoreOCList.add(0);scoreOCList.add(0);
    scoreOCList.add(0);scoreOCList.add(0);scoreOCList.add(0);

    scoreSCList.add(0);scoreSCList.add(0);scoreSCList.add(0);
    scoreSCList.add(0);scoreSCList.add(0);scoreSCList.add(0);scoreSCList.add(0);
    // Called here only to fill valueList and keyList; checkEmpty rebuilds both lists before each
    // submit anyway.
    initListData();

    intents=getIntent();
    stripeFieldNumber=intents.getStringExtra("id");
    contractId=intents.getStringExtra("contractId");
    constants=EvaluationConstants.getInstance();
  }
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_oc1:
       // The picker offers years from the current year to ten years later; in year Y, that is Y
       // through Y+10.
       TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        timePickerView.setRange(calendar.get(Calendar.YEAR),
       calendar.get(Calendar.YEAR) + 10);
        //  init time picker
        timePickerView.setTime(DateUtils.getSelf().getDate(tv_oc1.getText().toString(), "yyyy-MM-dd"));
        //  set param
        timePickerView.setCyclic(false);
        timePickerView.setCancelable(true);
        //  set  call back
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
       @Override
       public void onTimeSelect(Date date) {
        // order_time keeps epoch milliseconds for submit, while tv_oc1 shows only the day. If no
        // date is ever chosen, order_time stays 0.
        order_time = date.getTime();
        tv_oc1.setText(DateUtils.getSelf().getTimeStr(order_time,"yyyy-MM-dd"));
       }
        });
        timePickerView.show();
        break;
      case R.id.tv_oc3:
      // The last argument is the slot in scoreOCList, three below the row number, so tv_oc3 writes
      // slot 0.
      getOCEvaluationList(constants.getOc_List1(),tv_oc3,tv_oc3_score,0);
        break;
      case R.id.tv_oc4:
        getOCEvaluationList(constants.getOc_List2(),tv_oc4,tv_oc4_score,1);
        break;
      case R.id.tv_oc5:
        getOCEvaluationList(constants.getOc_List3(),tv_oc5,tv_oc5_score,2);
        break;
      case R.id.tv_oc6:
        getOCEvaluationList(constants.getOc_List4(),tv_oc6,tv_oc6_score,3);
        break;
      case R.id.tv_oc7:
        getOCEvaluationList(constants.getOc_List5(),tv_oc7,tv_oc7_score,4);
        break;
      case R.id.tv_oc8:
        getOCEvaluationList(constants.getOc_List6(),tv_oc8,tv_oc8_score,5);
        break;
      case R.id.tv_sc1:
        // For sc rows the slot is the row number minus one, so tv_sc1 writes slot 0.
        getSCEvaluationList(constants.getSc_List1(),tv_sc1,tv_sc1_score,0);
        break;
      case R.id.tv_sc2:
        getSCEvaluationList(constants.getSc_List2(),tv_sc2,tv_sc2_score,1);
        break;
      case R.id.tv_sc3:
        getSCEvaluationList(constants.getSc_List3(),tv_sc3,tv_sc3_score,2);
        break;
      case R.id.tv_sc4:
        getSCEvaluationList(constants.getSc_List4(),tv_sc4,tv_sc4_score,3);
        break;
      case R.id.tv_sc5:
        getSCEvaluationList(constants.getSc_List5(),tv_sc5,tv_sc5_score,4);
        break;
      case R.id.tv_sc6:
        getSCEvaluationList(constants.getSc_List6(),tv_sc6,tv_sc6_score,5);
        break;
      case R.id.tv_sc7:
        getSCEvaluationList(constants.getSc_List7(),tv_sc7,tv_sc7_score,6);
        break;

      case R.id.btn_summarizing:
        // SummarizingScore also sets scoreSummare and tv_er2, so pressing this button is what
        // gives submit its total and its grade text.
        tv_er1.setText(SummarizingScore()+"分");
        break;
      case R.id.btn_submit://submit request
        // submit runs only when checkEmpty returns false.
        if (!checkEmpty()){
          submit();
        }
        break;
      default:break;
  }
  }
  /**
   * The callback receives the chosen text and its score as statues and shows both. It clears the
   * total and grade, which no longer match, and then stores the score at removePosition.
   */
  private void getOCEvaluationList(List<MyPopupBean> ocList, final TextView tvName, final TextView tvScore, final int removePosition) {
    popupWindow=new MyPopUpWindows(this, ocList,tvName,
        new MyPopUpWindows.IPopCallBack() {
          @Override
          public void callBack(String content, int statues) {
            tvName.setText(content);
            tvScore.setText(statues+"");
            clearResultValue();
            scoreOCList.set(removePosition,statues);
          }
        });
    popupWindow.showPopup(1, 2, 2, 1);
  }
  /**
   * Same flow as getOCEvaluationList, except that the score goes into scoreSCList.
   */
  private void getSCEvaluationList(List<MyPopupBean> scList, final TextView tvName, final TextView tvScore, final int removePosition) {
    popupWindow=new MyPopUpWindows(this, scList,tvName,
        new MyPopUpWindows.IPopCallBack() {
          @Override
          public void callBack(String content, int statues) {
            tvName.setText(content);
            tvScore.setText(statues+"");
            clearResultValue();
            scoreSCList.set(removePosition,statues);
          }
        });
    popupWindow.showPopup(1, 2, 2, 1);
  }
  /**
   * Adds every oc and sc slot, stores the sum in scoreSummare, and picks one of four grade texts:
   * above 90 is index 0, 81–90 is index 1, 61–80 is index 2, and 60 or less is index 3. Example:
   * oc slots summing 42 and sc slots summing 43 give 85, so index 1. The branches cover every int,
   * so tv_er2 is always set.
   */
  private int SummarizingScore(){
    int scoreSummareOC=0;
    int scoreSummareSC=0;
    for (int i:scoreOCList){
      scoreSummareOC+=i;
    }
    for (int i:scoreSCList){
      scoreSummareSC+=i;
    }
    scoreSummare=scoreSummareOC+scoreSummareSC;
    if (scoreSummare>90){
      tv_er2.setText(constants.getEr_list().get(0));
    }else if (scoreSummare>80&&scoreSummare<=90){
      tv_er2.setText(constants.getEr_list().get(1));
    }else if (scoreSummare>60 && scoreSummare<=80){
      tv_er2.setText(constants.getEr_list().get(2));
    }else if(scoreSummare<=60){
      tv_er2.setText(constants.getEr_list().get(3));
    }
    return scoreSummare;
  }
  /**
   * Rebuilds both lists from the current widgets and hands them to WidgetLimitUtils.isEmpty.
   * Because tv_er1 is among the values, a total cleared by a later pick is seen as an empty value
   * here.
   */
  private boolean checkEmpty(){
    initListData();
    return WidgetLimitUtils.isEmpty(valueList,keyList);
  }
  /**
   * valueList and keyList are index-aligned, 16 entries each: keyList entry i is the label for
   * valueList entry i.
   */
  private List<String> valueList=new ArrayList<>();
  private List<String> keyList=new ArrayList<>();
  private void initListData(){
    // Both lists are cleared first so that repeated calls replace their entries instead of
    // appending duplicates.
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
    valueList.add(tv_er1.getText().toString());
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
  /**
   * saveEvaluating2 takes its arguments by position: ids, trimmed evaluator, date millis and total
   * as strings, et_er3 text, grade text, then label and score pairs. Any change here must keep the
   * order of its parameter list. The score strings are read from the score views, not from the
   * lists.
   */
  private void submit(){
    Http.init().saveEvaluating2(
        stripeFieldNumber, contractId, et_oc2.getText().toString().trim(),""+order_time
        ,""+scoreSummare, et_er3.getText().toString(),//evaluation result
        tv_er2.getText().toString(),//评测总结
        tv_oc3.getText().toString(),tv_oc3_score.getText().toString(),
        tv_oc4.getText().toString(),tv_oc4_score.getText().toString(),
        tv_oc5.getText().toString(),tv_oc5_score.getText().toString(),
        tv_oc6.getText().toString(),tv_oc6_score.getText().toString(),
        tv_oc7.getText().toString(),tv_oc7_score.getText().toString(),
        tv_oc8.getText().toString(),tv_oc8_score.getText().toString(),
        tv_sc1.getText().toString(),tv_sc1_score.getText().toString(),
        tv_sc2.getText().toString(),tv_sc2_score.getText().toString(),
        tv_sc3.getText().toString(),tv_sc3_score.getText().toString(),
        tv_sc4.getText().toString(),tv_sc4_score.getText().toString(),
        tv_sc6.getText().toString(),tv_sc6_score.getText().toString(),
        tv_sc7.getText().toString(),tv_sc7_score.getText().toString(),
        tv_sc5.getText().toString(),tv_sc5_score.getText().toString(),
        this,new HttpCallBack<Boolean>(){
      @Override
      public void onSuccess(Boolean t) {
        super.onSuccess(t);
        UiUtil.init().toast(getApplicationContext(),"添加成功");
        setResult(0);
        finish();
      }
      @Override
      public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
      }

      @Override
      public void onErrorBusiness() {
        super.onErrorBusiness();
      }
    });
  }

  /**
   * Empties the total and grade views after a criterion changes, so an out-of-date total is not
   * left on screen.
   */
  private void clearResultValue(){
    tv_er1.setText("");
    tv_er2.setText("");
  }

}
