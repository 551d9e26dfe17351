/*
 * Runs the older strip, evaluation, cycle-estimate and loan screens under Robolectric after a
 * login, opening each through Screens.open with the extras it reads, as ActivityUtil would pass
 * them. The tests fill in the screens' own views, submit, and then read back through the app's
 * Http calls what the server stored. Because submissions persist on the server, the evaluation
 * tests give each tester a distinct name so that savedEvaluation can find their record among the
 * seeded ones.
 */
package mobile.junong.admin.contracts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import alnolin.lib.onecode.base.RefreshBaseActivity;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.LoanListUserActivity;
import mobile.junong.admin.activity.PlantEstimateDetailActivity;
import mobile.junong.admin.activity.PlantEstimateNewActivity;
import mobile.junong.admin.activity.PlantOutputDetailActivity;
import mobile.junong.admin.activity.PlantOutputListActivity;
import mobile.junong.admin.activity.PlantingStripListUserActivity;
import mobile.junong.admin.activity.PlantingStripNewActivity;
import mobile.junong.admin.activity.StripNewActivity;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.view.spinner.NiceSpinner;

/** The older strip screens that nothing in the app opens, each started by Android with ActivityUtil's extras. */
@RunWith(RobolectricTestRunner.class)
public class OlderStripScreensTest {

    /**
     * Each test needs a logged-in user, because the screens' requests are only answered with the
     * login's token.
     */
    @Before
    public void logIn() {
        AppRunner.login("13800000000", "123456");
    }

    @Test
    public void olderStripListShowsTheSeasonsStrips() {
        // The list screen takes no extras, so it reads only the logged-in user's data.
        Activity a = Screens.open(PlantingStripListUserActivity.class);
        AppRunner.shows(a, "地块编号：DCJ0101");
        // The seed gives the season ten strip rows, and these are all in the RefreshBaseActivity's
        // list once loading is done.
        assertEquals(10, ((RefreshBaseActivity<?>) a).list.size());
    }

    @Test
    public void cycleEstimatesOfAContractOpenTheirReportAndTheNewEstimate() {
        // Extra "id" = "1" names contract 1. The list shows that contract's number and its cycle
        // estimates.
        Activity list = Screens.open(PlantOutputListActivity.class, "id", "1");
        AppRunner.shows(list, "CJ-HT-0001");
        AppRunner.shows(list, "根块膨大期");
        // The comm_ok button starts the new-estimate screen for the same contract, so its intent
        // must carry the same "id".
        AppRunner.click(list.findViewById(R.id.comm_ok));
        Intent add = AppRunner.started();
        assertEquals(PlantingStripNewActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("1", add.getStringExtra("id"));

        // The text view found is nested inside its row. The loop climbs to the view whose parent
        // is the RecyclerView, the item view, which is the one that receives the row's click.
        View row = AppRunner.find(list.getWindow().getDecorView(), "根块膨大期");
        while (!(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        AppRunner.click(row);
        Intent report = AppRunner.started();
        assertEquals(PlantOutputDetailActivity.class.getName(), report.getComponent().getClassName());
        Activity detail = AppRunner.launch(report);
        // The report screen is launched from the captured intent, so it gets exactly the extras
        // the list gave it.
        AppRunner.shows(detail, "16.6");
        assertTrue(AppRunner.texts(detail).toString().contains("赵大山"));
    }

    @Test
    public void olderEvaluationDetailShowsTheStoredEvaluation() {
        Activity a = Screens.open(PlantEstimateDetailActivity.class, "lnadValuatId", "1");
        // Each poll lays the decor view out again. The test passes once tv_name holds any text,
        // meaning the stored evaluation has arrived.
        assertTrue(AppRunner.idleUntil(() -> {
            AppRunner.layout(a.getWindow().getDecorView());
            return ((android.widget.TextView) a.findViewById(R.id.tv_name)).getText().length() > 0;
        }));
    }

    /** What the server answers to a call (made through the app's Http), as JSON. */
    /** Opens a spinner's drop-down and taps the item at the position. */
    private static void choose(NiceSpinner spinner, int position) {
        AppRunner.click(spinner);
        // The spinner's drop-down is shown as a PopupWindow, so the newest popup window is taken
        // as the one this click opened.
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Its first ListView holds the options.
        ListView list = AppRunner.views(w.getContentView(), ListView.class).get(0);
        // The item view comes from the adapter itself, so the click goes through the list's normal
        // item-click path with the position as the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * The text is set straight into the field, without key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The evaluation of contract 1 that the server stored under the tester's name, or null. Contract 1 has evaluations
     * in the seed, so these leave EvaluationJobsTest's count of evaluated contracts as it is.
     */
    private static JSONObject savedEvaluation(String testName) {
        // Reads page 1, up to 20 records, of contract 1's evaluations.
        JSONArray evs = Screens.<JSONObject>answer(back -> Http.init().getEvaluatingRecord("1", 1, 20, RuntimeEnvironment.getApplication(), back))
                .getJSONArray("lnadValuats");
        JSONObject saved = null;
        // Every record is checked and the last one whose testName matches is kept. If there is no
        // match, null is returned.
        for (int i = 0; i < evs.size(); i++) {
            if (testName.equals(evs.getJSONObject(i).getString("testName"))) {
                saved = evs.getJSONObject(i);
            }
        }
        return saved;
    }

    /** Picks a photo from the gallery the screen opened on its add-photo button. */
    private static void addPhoto(Activity a) throws IOException {
        // The add-photo button starts the gallery for a result. Robolectric records that intent
        // without opening anything.
        AppRunner.click(a.findViewById(R.id.detail_images_add));
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        // A few bytes are written into a temp file with a .jpg suffix, so the screen has a real
        // file behind the Uri.
        File photo = File.createTempFile("site", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
        }
        // Delivers RESULT_OK with the file's Uri to the screen, as the gallery would when a photo
        // is picked.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void newCycleEstimateNeedsAPhotoAndIsSavedUnderTheChosenCycle() throws IOException {
        // Strip 7 is the one whose estimations are read back at the end.
        Activity a = Screens.open(PlantingStripNewActivity.class, "id", "7");
        NiceSpinner cycle = (NiceSpinner) a.findViewById(R.id.sp_cycle);
        // The spinner shows its first cycle, 出苗期, only once the cycle list has loaded. Choosing
        // before that point would pick from an empty list.
        assertTrue(AppRunner.idleUntil(() -> "出苗期".contentEquals(cycle.getText())));
        choose(cycle, 3);
        assertEquals("根块膨大期", cycle.getText().toString());
        type(a, R.id.edit_plant_m_num, "9");
        type(a, R.id.edit_plant_mu_num, "6000");
        type(a, R.id.edit_counterpoise, "1.25");
        type(a, R.id.edit_yield, "7.5");
        type(a, R.id.edit_accuracy, "16");
        type(a, R.id.edit_estName, "测产员七号");
        type(a, R.id.edit_estYield, "45.6");
        // With the inputs typed above, the screen is expected to show a brix of 12.8.
        assertEquals("12.8", ((TextView) a.findViewById(R.id.tv_brix)).getText().toString());
        AppRunner.click(a.findViewById(R.id.comm_submit));
        // The first submit has every field filled but no photo, so it is refused with this toast.
        assertEquals("请上传现场照片", AppRunner.toast());

        addPhoto(a);
        AppRunner.click(a.findViewById(R.id.comm_submit));
        // After a successful save the screen finishes itself.
        assertTrue(AppRunner.idleUntil(a::isFinishing));
        assertEquals("保存成功", AppRunner.toast());
        // The new estimate is expected first in strip 7's estimations.
        JSONObject saved = Screens.<JSONObject>answer(back -> Http.init().stripEstimation("7", RuntimeEnvironment.getApplication(), back))
                .getJSONArray("estimations").getJSONObject(0);
        assertEquals("根块膨大期", saved.getString("cycle"));
        assertEquals("测产员七号", saved.getString("estName"));
        assertEquals("12.8", saved.getString("brix"));
        assertEquals("45.6", saved.getString("estYield"));
        assertEquals(1, saved.getJSONArray("images").size());
    }

    @Test
    public void olderEvaluationNeedsADateAndIsSavedWithTheScoresChosen() {
        // "id" names the strip and "contractId" the contract the evaluation is stored under.
        Activity a = Screens.open(PlantEstimateNewActivity.class, "id", "TCJ0101", "contractId", "1");
        AppRunner.click(a.findViewById(R.id.comm_submit));
        // Submitting before a date is chosen is refused first, before any other field is checked.
        assertEquals("请选择日期", AppRunner.toast());

        AppRunner.click(a.findViewById(R.id.tv_date));
        // With no values given, the wheels keep the date the picker opened with, and 确定 accepts
        // it.
        Screens.pick();
        type(a, R.id.et_name, "测评员七号");
        type(a, R.id.et_result, "长势均匀");
        choose((NiceSpinner) a.findViewById(R.id.stv_land), 1);
        // Land option 1 shows as 15 points.
        assertEquals("15分", ((TextView) a.findViewById(R.id.tv_land_num)).getText().toString());
        // Tapping the total-score number recomputes the total from the scores chosen so far, 95
        // here, and its grade 优.
        AppRunner.click(a.findViewById(R.id.tv_total_score_num));
        assertEquals("95分", ((TextView) a.findViewById(R.id.tv_total_score)).getText().toString());
        assertEquals("优", ((TextView) a.findViewById(R.id.stv_standard)).getText().toString());
        AppRunner.click(a.findViewById(R.id.comm_submit));
        assertTrue(AppRunner.idleUntil(a::isFinishing));
        assertEquals("添加成功", AppRunner.toast());

        JSONObject saved = savedEvaluation("测评员七号");
        assertEquals("95", saved.getString("totalScore"));
        assertEquals("长势均匀", saved.getString("result"));
    }

    @Test
    public void olderEvaluationIsSavedWithTheGradeOfTheScoresChosenAfterTheTotal() {
        Activity a = Screens.open(PlantEstimateNewActivity.class, "id", "TCJ0101", "contractId", "1");
        AppRunner.click(a.findViewById(R.id.tv_date));
        Screens.pick();
        type(a, R.id.et_name, "测评员八号");
        type(a, R.id.et_result, "长势一般");
        AppRunner.click(a.findViewById(R.id.tv_total_score_num));
        assertEquals("优", ((TextView) a.findViewById(R.id.stv_standard)).getText().toString());
        choose((NiceSpinner) a.findViewById(R.id.stv_land), 2);
        choose((NiceSpinner) a.findViewById(R.id.stv_contract), 2);
        AppRunner.click(a.findViewById(R.id.comm_submit));
        assertTrue(AppRunner.idleUntil(a::isFinishing));

        JSONObject saved = savedEvaluation("测评员八号");
        assertEquals("80", saved.getString("totalScore"));
        assertEquals("good", saved.getString("standard"));
    }

    @Test
    public void myLoansShowTheSellersAndTheFertilizerRecords() {
        Activity a = Screens.open(LoanListUserActivity.class);
        // The first page of the pager lists loans by seller.
        AppRunner.shows(a, "昌吉丰收农资店");
        ((ViewPager) a.findViewById(R.id.pager_content)).setCurrentItem(1, false);
        // Switching to page 1 without animation shows the fertilizer records.
        AppRunner.shows(a, "施肥方式：底肥");
        // The records are dated in the current year, written with the 年 suffix.
        AppRunner.shows(a, java.time.Year.now() + "年");
    }

    @Test
    public void goStripNewOpensTheTaskItNames() {
        // A task log is saved on strip 7 first, so that the strip has a task in hand to open.
        Screens.<Boolean>answer(back -> Http.init().saveTaskLog("7", "3", "2", "叶丛期施肥七号", "", RuntimeEnvironment.getApplication(), back));
        JSONArray periods = Screens.<JSONArray>answer(back -> Http.init().fieldDetail("7", RuntimeEnvironment.getApplication(), back));
        // Period index 2 of strip 7 is the one holding that task, and its first in-hand task is
        // taken.
        String taskId = periods.getJSONObject(2).getJSONArray("inHandTasks").getJSONObject(0).getString("id");

        // A bare activity serves as the caller, so the intent started by goStripNew can be
        // captured and launched on its own.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityUtil.init().goStripNew(from, taskId);
        Intent open = AppRunner.started();
        assertEquals(StripNewActivity.class.getName(), open.getComponent().getClassName());
        Activity strip = AppRunner.launch(open);
        AppRunner.shows(strip, "CJ-HT-0007");
        AppRunner.shows(strip, "任务类型:施肥作业");
    }
}
