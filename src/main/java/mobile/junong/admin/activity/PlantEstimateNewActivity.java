/*
 * Screen for entering a plant evaluation: the user picks a date, names the evaluator, rates six
 * factors from dropdowns and submits the result to the server. initView fills each NiceSpinner
 * with three fixed options and installs a listener that maps the chosen position to a point value.
 * That value is kept in a select* field and shown beside the spinner. Tapping the total-score
 * value, and every submit that passes validation, sums the six fields into a total and derives a
 * grade label from it. comm_submit then posts each option text and score, the date held in
 * order_time and the launching intent's id, and closes the screen on success.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.TitleView;

import com.bigkoo.pickerview.TimePickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import mobile.junong.admin.R;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.spinner.NiceSpinner;

public class PlantEstimateNewActivity extends BaseActivity {
    @Bind(R.id.system_status)
    LinearLayout systemStatus;
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.stv_land)
    NiceSpinner stvLand;
    @Bind(R.id.tv_land_num)
    TextView tvLandNum;
    @Bind(R.id.stv_varieties)
    NiceSpinner stvVarieties;
    @Bind(R.id.tv_varieties_num)
    TextView tvVarietiesNum;
    @Bind(R.id.stv_contract)
    NiceSpinner stvContract;
    @Bind(R.id.tv_contract_num)
    TextView tvContractNum;
    @Bind(R.id.stv_scale)
    NiceSpinner stvScale;
    @Bind(R.id.tv_scale_num)
    TextView tvScaleNum;
    @Bind(R.id.stv_level)
    NiceSpinner stvLevel;
    @Bind(R.id.tv_level_num)
    TextView tvLevelNum;
    @Bind(R.id.stv_irrigation)
    NiceSpinner stvIrrigation;
    @Bind(R.id.tv_irrigation_num)
    TextView tvIrrigationNum;
    @Bind(R.id.tv_total_score)
    TextView tvTotalScore;
    @Bind(R.id.tv_total_score_num)
    TextView tvTotalScoreNum;
    /**
     * Holds the grade derived from the total score. It is a plain TextView that only the score
     * calculation writes to.
     */
    @Bind(R.id.stv_standard)
    TextView stvStandard;
    @Bind(R.id.recyclerView9)
    RelativeLayout recyclerView9;
    @Bind(R.id.et_result)
    EditText etResult;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_plant_estimation_new;
    }

    /**
     * Millisecond timestamp of the picked date. It stays 0 until the picker callback sets it, and
     * submit sends it as a decimal string.
     */
    private long order_time;
    /**
     * Option texts for each dropdown. Submit indexes these lists with each spinner's selected
     * index, so a list's order must match the data its spinner was given in initView.
     */
    ArrayList<String> dataLand;
    ArrayList<String> dataContract;
    ArrayList<String> dataIrrigation;
    ArrayList<String> dataLevel;
    ArrayList<String> dataScale;
    ArrayList<String> dataStandard;
    ArrayList<String> dataVarieties;

    /**
     * These start values equal what each listener assigns for position 0, so the fields begin at
     * the top-option scores; their sum is 20+20+10+15+20+15 = 100.
     */
    int selectContract = 20;
    int selectLand = 20;
    int selectIrrigation = 10;
    int selectLevel = 15;
    int selectScale = 20;
    int selectVarieties = 15;

    /**
     * Reads the bound spinner and label fields, so view binding must already have happened when
     * this runs.
     */
    @Override
    public void initView() {
        dataLand = new ArrayList<>(Arrays.asList(
                "一类地",
                "二类地",
                "三类地"));
        dataContract = new ArrayList<>(Arrays.asList(
                "80%以上",
                "75%-80%",
                "70%-75%"));
        dataIrrigation = new ArrayList<>(Arrays.asList(
                "好",
                "较好",
                "一般"));
        dataLevel = new ArrayList<>(Arrays.asList(
                "单亩4吨以上",
                "3-4吨",
                "3吨以下"));
        dataScale = new ArrayList<>(Arrays.asList(
                "1000吨以上",
                "500吨-800吨",
                "500吨以下"));
        dataStandard = new ArrayList<>(Arrays.asList(
                "优",
                "良好",
                "合格",
                "不合格"));
        dataVarieties = new ArrayList<>(Arrays.asList(
                "标准型",
                "偏高糖",
                "丰产型"));
        stvLand.attachDataSource(dataLand);
        stvContract.attachDataSource(dataContract);
        stvIrrigation.attachDataSource(dataIrrigation);
        stvLevel.attachDataSource(dataLevel);
        stvScale.attachDataSource(dataScale);
        stvVarieties.attachDataSource(dataVarieties);
        stvLand.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions 0, 1 and 2 map to 20, 15 and 10 points. Any other position leaves
                // selectLand unchanged, and the label is rewritten either way. For example,
                // picking the second option stores 15 and shows "15分".
                switch (position) {
                    case 0:
                        selectLand = 20;
                        break;
                    case 1:
                        selectLand = 15;
                        break;
                    case 2:
                        selectLand = 10;
                        break;
                }
                // Only the side label changes here. tvTotalScore keeps its previous sum until
                // onViewClicked recomputes it.
                tvLandNum.setText(selectLand + "分");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        stvContract.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        selectContract = 20;
                        break;
                    case 1:
                        selectContract = 15;
                        break;
                    case 2:
                        selectContract = 10;
                        break;
                }
                tvContractNum.setText(selectContract + "分");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        stvIrrigation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Irrigation scores 10, 8 or 5, a smaller scale than land or contract, so it
                // weighs less in the total.
                switch (position) {
                    case 0:
                        selectIrrigation = 10;
                        break;
                    case 1:
                        selectIrrigation = 8;
                        break;
                    case 2:
                        selectIrrigation = 5;
                        break;
                }
                tvIrrigationNum.setText(selectIrrigation + "分");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        stvLevel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Yield level scores 15, 8 or 5. The gap between its first and second option is
                // wider than on any other factor.
                switch (position) {
                    case 0:
                        selectLevel = 15;
                        break;
                    case 1:
                        selectLevel = 8;
                        break;
                    case 2:
                        selectLevel = 5;
                        break;
                }
                tvLevelNum.setText(selectLevel + "分");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        stvScale.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Scale uses the same 20/15/10 mapping as land and contract.
                switch (position) {
                    case 0:
                        selectScale = 20;
                        break;
                    case 1:
                        selectScale = 15;
                        break;
                    case 2:
                        selectScale = 10;
                        break;
                }
                tvScaleNum.setText(selectScale + "分");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        stvVarieties.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Varieties score 15, 10 or 5.
                switch (position) {
                    case 0:
                        selectVarieties = 15;
                        break;
                    case 1:
                        selectVarieties = 10;
                        break;
                    case 2:
                        selectVarieties = 5;
                        break;
                }
                tvVarietiesNum.setText(selectVarieties + "分");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick(R.id.comm_submit)
    void comm_submit() {
        // The checks run in order, and only the first failing one shows a toast. The date is
        // judged by whether tvDate still shows the placeholder text, not by order_time.
        if (tvDate.getText().toString().trim()
                .equals("请选择")) {
            UiUtil.init().toast(PlantEstimateNewActivity.this,
                    "请选择日期");
        } else if (StringUtils.isEmpty(etName.getText())) {
            UiUtil.init().toast(this,
                    "请填写评测人");
        } else if (StringUtils.isEmpty(etResult.getText())) {
            UiUtil.init().toast(this,
                    "请填写评定结果");
        } else if (StringUtils.isEmpty(tvTotalScore.getText())) {
            UiUtil.init().toast(this,
                    "请填写综合得分");
        } else {
            // Recomputes the total and the grade from the current select* values, so the total and
            // grade texts sent match the individual scores sent with them.
            onViewClicked(tvTotalScoreNum);
            UiUtil.init().showDialog(this,true);
            // Arguments are positional. Each option text is read from its list at the spinner's
            // selected index, each score is sent as a decimal string, the grade is taken from
            // stvStandard's text, and the record id comes from the intent's "id" extra.
            Http.init().saveEvaluating(
                    getIntent().getStringExtra("id"),
                    etName.getText().toString(),
                    order_time + "",
                    tvTotalScore.getText().toString(),
                    dataLand.get(stvLand.getSelectedIndex()),
                    selectLand + "",
                    dataVarieties.get(stvVarieties.getSelectedIndex()),
                    selectVarieties + "",
                    stvStandard.getText().toString().trim(),
                    etResult.getText().toString().trim(),
                    dataContract.get(stvContract.getSelectedIndex()),
                    selectContract + "",
                    dataScale.get(stvScale.getSelectedIndex()),
                    selectScale + "",
                    dataLevel.get(stvLevel.getSelectedIndex()),
                    selectLevel + "",
                    dataIrrigation.get(stvIrrigation.getSelectedIndex()),
                    selectIrrigation + "",
                    this, new HttpCallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    super.onSuccess(aBoolean);
                    UiUtil.init().toast(PlantEstimateNewActivity.this, "添加成功");
                    finish();
                }
            });
        }
    }

    @OnClick({R.id.tv_date, R.id.tv_total_score_num, R.id.comm_submit})
    public void onViewClicked(View view) {
        // Handles the date field and the total-score label. Clicks from comm_submit also arrive
        // here but match no case.
        switch (view.getId()) {

            case R.id.tv_date:
                // Hides any soft keyboard left open by the edit fields so it does not stay over
                // the picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }
                TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                Calendar calendar = Calendar.getInstance();
                // Selectable years run from the current year to ten years after it.
                timePickerView.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 10);
                // Preselects whatever date tvDate currently shows, parsed with the same yyyy-MM-dd
                // pattern used to write it below.
                timePickerView.setTime(DateUtils.getSelf().getDate(tvDate.getText().toString(), "yyyy-MM-dd"));
                timePickerView.setCyclic(false);
                timePickerView.setCancelable(true);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The timestamp is stored first and that same value is formatted for
                        // display, so the field and order_time hold the same day.
                        PlantEstimateNewActivity.this.order_time = date.getTime();
                        tvDate.setText(DateUtils.getSelf().getTimeStr(order_time, "yyyy-MM-dd"));
                    }
                });
                timePickerView.show();
                break;
            case R.id.tv_total_score_num:
                // With the values the listeners can assign, the sum ranges from 45
                // (10+10+5+10+5+5) to 100. For example, land 15, contract 15, varieties 10, scale
                // 15, level 8 and irrigation 8 give 71.
                int score = selectLand +
                        selectContract +
                        selectVarieties +
                        selectScale +
                        selectLevel +
                        selectIrrigation;
                tvTotalScore.setText(score + "分");
                // Bands: 60 or less is fail, 61 to 75 is pass, 76 to 90 is good, and anything else
                // is excellent; the 71 example lands in pass. Because the sum is at least 45, the
                // final else only ever receives totals above 90.
                if (score > 0 && score <= 60) {
                    stvStandard.setText("不合格");
                } else if (score > 60 && score <= 75) {
                    stvStandard.setText("合格");
                } else if (score > 75 && score <= 90) {
                    stvStandard.setText("良好");
                } else {
                    stvStandard.setText("优");
                }
                break;
        }
    }
}
