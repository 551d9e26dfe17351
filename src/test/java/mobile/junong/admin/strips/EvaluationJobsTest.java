package mobile.junong.admin.strips;

import static mobile.junong.admin.strips.ArchiveJobsTest.open;
import static mobile.junong.admin.strips.ArchiveJobsTest.pickAt;
import static mobile.junong.admin.strips.ArchiveJobsTest.rows;
import static mobile.junong.admin.strips.ArchiveJobsTest.subTab;
import static mobile.junong.admin.strips.ArchiveJobsTest.text;
import static mobile.junong.admin.strips.ArchiveJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.MainActivity;
import mobile.junong.admin.activity.PlantEvaluateListActivity;
import mobile.junong.admin.activity.stripefield.AddStripeFieldEvaluationActivity;
import mobile.junong.admin.activity.stripefield.CheckStripeFieldEvaluationActivity;
import mobile.junong.admin.activity.stripefield.EditStripeFieldEvaluationActivity;
import mobile.junong.admin.fragment.PlantEvaluationFragment;

/**
 * 大户测评 (PlantEvaluationFragment), a contract's evaluation records (PlantEvaluateListActivity), a new evaluation
 * (AddStripeFieldEvaluationActivity), and viewing/editing one (Check/EditStripeFieldEvaluationActivity). Evaluations
 * are added here only to this season's contracts 7 (郑海涛) and 8 (王秀英), which have none in the seed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class EvaluationJobsTest {

    /** The 13 scored rows of the add/edit screens and the choice taken on each (all the best but two). */
    private static final int[] ROWS = {R.id.tv_oc3, R.id.tv_oc4, R.id.tv_oc5, R.id.tv_oc6, R.id.tv_oc7, R.id.tv_oc8,
            R.id.tv_sc1, R.id.tv_sc2, R.id.tv_sc3, R.id.tv_sc4, R.id.tv_sc5, R.id.tv_sc6, R.id.tv_sc7};
    private static final String[] CHOICES = {"高糖区域", "壤土、沙壤土", "自有", "麦类、谷类", "好", "公司推荐品种",
            "≥3年", "≥85%", "自有资金", "300-1000亩", "完全按照自己的方式管理", "13%以下", "4-5吨"};

    /** Opens 档案 → 大户测评 and returns its view once every answer is shown. */
    private static View openOverview(MainActivity main) {
        AppRunner.click(main.findViewById(R.id.main_menu_two));
        subTab(main, "大户测评");
        View v = AppRunner.fragment(main, PlantEvaluationFragment.class).getView();
        assertTrue(until(() -> AppRunner.requestsAnswered() && !text(v, R.id.title_num).isEmpty() && !rows(v).isEmpty()));
        return v;
    }

    /** The row of a list (a RecyclerView's child) showing this text. */
    private static View row(View root, String shows) {
        RecyclerView list = root.findViewById(R.id.refresh_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.texts(list.getChildAt(i)).contains(shows)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(shows + " not in " + AppRunner.texts(list));
    }

    /** Fills the add/edit form: today's date, the tester, the 13 choices. */
    private static void fill(Activity form, String tester) {
        AppRunner.click(form.findViewById(R.id.tv_oc1));
        AppRunner.tapInDialog("确定");
        ((EditText) form.findViewById(R.id.et_oc2)).setText(tester);
        for (int i = 0; i < ROWS.length; i++) {
            AppRunner.click(form.findViewById(ROWS[i]));
            AppRunner.pick(CHOICES[i]);
        }
    }

    /** Taps 提交; returns the toast it brought (a refusal, or the server's answer). */
    private static String submit(Activity form) {
        org.robolectric.shadows.ShadowToast.reset();
        AppRunner.click(form.findViewById(R.id.btn_submit));
        until(() -> AppRunner.toast() != null);
        return AppRunner.toast();
    }

    @Test
    public void overviewShowsCountAndPassRateFilteredByTheCascadeAndTheYear() {
        MainActivity main = AppRunner.login("13800000000", "123456");
        View v = openOverview(main);
        assertTrue(rows(v).toString(), rows(v).contains("地块编号: TCJ0101,TCJ0102"));
        AppRunner.click(v.findViewById(R.id.tv_factory_select));
        assertEquals("请先选择部门", AppRunner.toast());
        AppRunner.click(v.findViewById(R.id.tv_department_select));
        pickAt(1); // the department with contracts (this list has no 全部)
        open(v.findViewById(R.id.tv_factory_select), 2);
        pickAt(1); // factory 3: contracts 5, 6, 10, 11; only 5 is evaluated, and passed
        assertTrue(until(() -> text(v, R.id.title_num).equals("1") && text(v, R.id.title_persent).equals("100.0")));
        assertTrue(until(() -> rows(v).contains("周玉兰") && !rows(v).contains("赵大山")));

        // the year chosen on the 档案 tab reaches this tab too: last season, contract 13 evaluated and passed
        AppRunner.click(v.findViewById(R.id.tv_department_select));
        pickAt(1);
        // the department's answer first: arriving after the year's, it would show this season again
        assertTrue(until(AppRunner::requestsAnswered));
        AppRunner.click(main.findViewById(R.id.seletetime));
        Dialog years = ShadowDialog.getLatestDialog();
        String last = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);
        ((RadioButton) AppRunner.find(years.getWindow().getDecorView(), last)).setChecked(true);
        assertTrue(until(() -> rows(v).contains("地块编号: TCJ0101,TCJ0102") && rows(v).contains("孙建华")
                && !rows(v).contains("周玉兰")));
    }

    @Test
    public void newEvaluationIsScoredSavedAndCountedWhenTheTabIsShownAgain() {
        MainActivity main = AppRunner.login("13800000000", "123456");
        View v = openOverview(main);
        int before = Integer.parseInt(text(v, R.id.title_num));
        AppRunner.click(row(v, "郑海涛").findViewById(R.id.item_five)); // 评测
        Activity add = AppRunner.next(main);
        assertTrue(add instanceof AddStripeFieldEvaluationActivity);

        assertEquals("请填写评测日期", submit(add));
        fill(add, "测评员甲");
        AppRunner.click(add.findViewById(R.id.btn_summarizing));
        assertEquals("80分", text(add.getWindow().getDecorView(), R.id.tv_er1)); // 100 - 9 (田管) - 11 (含糖)
        assertEquals("合格", text(add.getWindow().getDecorView(), R.id.tv_er2));
        // a changed choice clears the total, and a save without it is refused naming it
        AppRunner.click(add.findViewById(R.id.tv_sc6));
        AppRunner.pick("13-16%");
        assertEquals("", text(add.getWindow().getDecorView(), R.id.tv_er1));
        assertEquals("请填写综合得分", submit(add));
        AppRunner.click(add.findViewById(R.id.btn_summarizing));
        assertEquals("89分", text(add.getWindow().getDecorView(), R.id.tv_er1));
        assertEquals("良好", text(add.getWindow().getDecorView(), R.id.tv_er2));
        ((EditText) add.findViewById(R.id.et_er3)).setText("可以签约");
        assertEquals("添加成功", submit(add));
        assertTrue(add.isFinishing());

        // back on 大户测评: showing the other sub-tab and this one again reloads the count
        subTab(main, "大户档案");
        subTab(main, "大户测评");
        assertTrue(until(() -> text(v, R.id.title_num).equals(String.valueOf(before + 1))));
        // and the record is listed under the contract
        AppRunner.click(row(v, "郑海涛").findViewById(R.id.recyclerView));
        Activity list = AppRunner.next(main);
        assertTrue(list instanceof PlantEvaluateListActivity);
        View root = list.getWindow().getDecorView();
        assertTrue(until(() -> rows(root).contains("89分") && rows(root).contains("测评员甲")));
    }

    @Test
    public void recordsAreListedAddedViewedEditedAndDeleted() {
        MainActivity main = AppRunner.login("13800000000", "123456");
        View v = openOverview(main);
        AppRunner.click(row(v, "王秀英").findViewById(R.id.recyclerView));
        Activity list = AppRunner.next(main);
        View root = list.getWindow().getDecorView();
        assertTrue(until(() -> text(root, R.id.title_count_one).equals("TCJ0209")));

        // 新增评测 opens the form; its result reloads the list
        AppRunner.click(list.findViewById(R.id.comm_ok));
        Intent addIntent = AppRunner.started();
        Activity add = AppRunner.launch(addIntent);
        fill(add, "测评员乙");
        AppRunner.click(add.findViewById(R.id.btn_summarizing));
        assertEquals("添加成功", submit(add));
        shadowOf(list).receiveResult(addIntent, shadowOf(add).getResultCode(), null);
        assertTrue(until(() -> rows(root).contains("80分") && rows(root).contains("测评员乙")));

        // a row opens the record; 编辑 changes it; the record shows the change when shown again
        AppRunner.click(row(root, "测评员乙"));
        Intent checkIntent = AppRunner.started();
        ActivityController<CheckStripeFieldEvaluationActivity> check =
                Robolectric.buildActivity(CheckStripeFieldEvaluationActivity.class, checkIntent).setup();
        View shown = check.get().getWindow().getDecorView();
        assertTrue(until(() -> text(shown, R.id.tv_er1).equals("80分")));
        assertEquals("13%以下", text(shown, R.id.tv_sc6));
        assertEquals("合格", text(shown, R.id.tv_er2));
        AppRunner.click(check.get().findViewById(R.id.tv_edit));
        Activity edit = AppRunner.next(check.get());
        assertTrue(edit instanceof EditStripeFieldEvaluationActivity);
        check.pause().stop();
        View form = edit.getWindow().getDecorView();
        assertTrue(until(() -> text(form, R.id.tv_sc6).equals("13%以下")));
        assertEquals("测评员乙", text(form, R.id.et_oc2));
        AppRunner.click(edit.findViewById(R.id.tv_sc6));
        AppRunner.pick("16%以上");
        assertEquals("请填写综合得分", submit(edit));
        AppRunner.click(edit.findViewById(R.id.btn_summarizing));
        assertEquals("91分", text(form, R.id.tv_er1));
        assertEquals("修改成功", submit(edit));
        assertTrue(edit.isFinishing());
        check.restart().start().resume();
        assertTrue(until(() -> text(shown, R.id.tv_sc6).equals("16%以上") && text(shown, R.id.tv_er1).equals("91分")));
        assertEquals("优", text(shown, R.id.tv_er2));

        // a long press deletes the record once confirmed
        assertTrue(row(root, "测评员乙").performLongClick());
        AppRunner.tapInDialog("确定");
        assertTrue(until(() -> !rows(root).contains("测评员乙")));
        assertFalse(rows(root).contains("91分"));
    }
}
