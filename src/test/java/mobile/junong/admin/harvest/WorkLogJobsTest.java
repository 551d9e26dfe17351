/*
 * Drives a harvester's work-log form under Robolectric in two tests. The first opens a new log
 * from the dashboard's add button, walks every refusal toast in the order the form checks its
 * fields, and then finds the saved day in that harvester's record list. The second edits an
 * existing record, attaches a photo returned by a simulated picker, and checks the change after
 * the records are opened again. The shared helpers open record screens, submit expecting a
 * refusal, pick popup entries once their list has loaded, and type into fields.
 */
package mobile.junong.admin.harvest;

import static mobile.junong.admin.AppRunner.pick;
import static mobile.junong.admin.AppRunner.texts;
import static mobile.junong.admin.harvest.HarvestSteps.await;
import static mobile.junong.admin.harvest.HarvestSteps.childRow;
import static mobile.junong.admin.harvest.HarvestSteps.dashboard;
import static mobile.junong.admin.harvest.HarvestSteps.expand;
import static mobile.junong.admin.harvest.HarvestSteps.harvestTab;
import static mobile.junong.admin.harvest.HarvestSteps.settle;
import static mobile.junong.admin.harvest.HarvestSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import alnolin.lib.onecode.base.RefreshBaseActivity;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.agriculture.AddRecoveryOperationActivity;
import mobile.junong.admin.activity.agriculture.RecoveryRecordActivity;
import mobile.junong.admin.fragment.agriculture.RecoveryOperationFragment;

/** Writing a harvester's work log (AddRecoveryOperationActivity) as 张丽 (13800000002, type 0), from the 农机 tab. */
@RunWith(RobolectricTestRunner.class)
public class WorkLogJobsTest {

    /** A new app process starts without the dashboard's picks. */
    @Before
    public void freshProcess() {
        // Runs before every test, so dashboard picks left by an earlier test cannot leak into the
        // next.
        HarvestSteps.freshProcess();
    }

    /**
     * Returns the current moment moved back by the given number of days, keeping the time of day,
     * so daysAgo(0) is now and daysAgo(30) is one month earlier.
     */
    private static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c;
    }

    /**
     * Formats the same day as yyyy-MM-dd, which is how the form and the record rows print dates;
     * day(0) is today's date string.
     */
    private static String day(int days) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(daysAgo(days).getTime());
    }

    /** Opens a harvester's records from a category row of the dashboard. */
    private static RecoveryRecordActivity records(Activity main, View v, int row, String harvester) {
        // Expands the category row for the harvester and clicks that harvester's child row; the
        // cast fails with ClassCastException if any other activity is started.
        AppRunner.click(childRow(expand(v, row, harvester), harvester));
        return (RecoveryRecordActivity) AppRunner.next(main);
    }

    /**
     * The isFinishing check is what proves the refusal blocked the save; the toast alone would
     * still appear if the form closed.
     */
    private static void submitRefused(Activity form, String toast) {
        AppRunner.click(form.findViewById(R.id.view_submit));
        assertEquals(toast, AppRunner.toast());
        assertTrue(!form.isFinishing());
    }

    /** Opens a popup of the form once its list holds the entry, and picks it. */
    private static void choose(Activity form, int field, String entry) {
        // The popup list may be filled by a request answered later, so the click is repeated
        // inside await until the popup lists the entry, and only then is the entry picked.
        await(entry, () -> {
            AppRunner.click(form.findViewById(field));
            return HarvestSteps.popupNames().contains(entry);
        });
        pick(entry);
    }

    /**
     * Sets the text directly without key events; an empty string clears the field.
     */
    private static void type(Activity form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    @Test
    public void newWorkLogRefusesEachMissingFieldInOrderAndALoggedDayThenIsListed() {
        // Logs in as the type-0 user from the class comment and lands on the harvest tab.
        Activity main = harvestTab("13800000002");
        View v = dashboard(main);
        AppRunner.click(v.findViewById(R.id.iv_add_operation));
        Activity form = AppRunner.next(main);
        assertTrue(form instanceof AddRecoveryOperationActivity);

        // These refusals pin the order the form validates: factory, category, harvester, date,
        // harvested area, region and status; a description and then a picture are demanded only
        // after status 故障 is picked.
        submitRefused(form, "请选择工厂");
        choose(form, R.id.et_factory_name, "新宁糖业");
        submitRefused(form, "请选择分类");
        choose(form, R.id.et_type_name, "公司自走");
        submitRefused(form, "请选择采收机");
        choose(form, R.id.tv_machine_no, "XN-A1-001");
        // Picking a harvester fills its driver field from that machine's data, without the user
        // choosing a driver.
        assertEquals("陈刚", text(form.getWindow().getDecorView(), R.id.tv_driver_name));
        submitRefused(form, "请选择时间");

        // XN-A1-001 has worked today already: the server refuses the day and the form clears it
        AppRunner.click(form.findViewById(R.id.tv_date));
        // Picking today triggers a server check for that machine's day, and the refusal arrives
        // asynchronously, hence the await.
        HarvestSteps.pickDay(daysAgo(0));
        await("day refused", () -> AppRunner.toast().contains("已有作业记录"));
        // The refused day is cleared rather than kept, so a later submit would again stop at the
        // date check.
        assertEquals("", text(form.getWindow().getDecorView(), R.id.tv_date));
        AppRunner.click(form.findViewById(R.id.tv_date));
        // A day 30 days back has no log; answers() lets the check's reply land before the field is
        // read.
        HarvestSteps.pickDay(daysAgo(30));
        HarvestSteps.answers();
        assertEquals(day(30), text(form.getWindow().getDecorView(), R.id.tv_date));

        submitRefused(form, "请填写采收亩数");
        type(form, R.id.et_recovery_area, "88");
        // The region field is emptied on purpose so the next refusal is about the region and not
        // the area.
        type(form, R.id.et_operation_area, "");
        submitRefused(form, "请填写采收区域");
        type(form, R.id.et_operation_area, "新宁县三号地");
        submitRefused(form, "请选择状态");
        // Status 故障 is what makes the description and picture required.
        choose(form, R.id.tv_status, "故障");
        submitRefused(form, "请填写说明");
        type(form, R.id.et_desc, "链条断裂");
        submitRefused(form, "请添加图片");
        // Switching back to 启用 drops the picture requirement, so this submit passes without a
        // photo and the form finishes.
        choose(form, R.id.tv_status, "启用");
        AppRunner.click(form.findViewById(R.id.view_submit));
        await("saved", form::isFinishing);
        assertEquals("提交成功", AppRunner.toast());

        // Reopens the records for the same harvester from the first category row.
        RecoveryRecordActivity records = records(main, v, R.id.ItemTypeList_1, "XN-A1-001");
        List<?> rows = ((RefreshBaseActivity<?>) records).list;
        // Waits until the list holds three rows, which include the new log.
        await("records", () -> rows.size() == 3);
        // Scrolls position 2 into view and settles so that row is laid out, because texts can only
        // read views that exist.
        records.getRefreshView().scrollToPosition(2);
        settle();
        List<String> shown = AppRunner.texts(records);
        // The area is printed with one decimal, so the typed 88 reads 88.0亩, and the region
        // carries a label prefix.
        assertTrue(shown.toString(), shown.contains(day(30)) && shown.contains("88.0亩")
                && shown.contains("作业区域： 新宁县三号地"));
    }

    @Test
    public void editedWorkLogWithAPhotoIsSavedThroughTheUploadServer() throws Exception {
        Activity main = harvestTab("13800000002");
        View v = dashboard(main);
        // Uses a different harvester whose first record, by the date check below, is today's log.
        RecoveryRecordActivity records = records(main, v, R.id.ItemTypeList_1, "YL-A1-001");
        List<?> rows = ((RefreshBaseActivity<?>) records).list;
        await("records", () -> rows.size() == 3);
        // Child 0 of the list view is the first row; its edit icon opens the same form in edit
        // mode.
        AppRunner.click(records.getRefreshView().getChildAt(0).findViewById(R.id.iv_edit));
        Activity form = AppRunner.next(records);
        assertTrue(AppRunner.texts(form).contains("编辑作业记录"));
        // The edit form comes prefilled with the record's day.
        assertEquals(day(0), text(form.getWindow().getDecorView(), R.id.tv_date));

        type(form, R.id.et_recovery_area, "77");
        choose(form, R.id.tv_status, "故障");
        type(form, R.id.et_desc, "刀盘损坏");
        // a photo from the phone's picker
        AppRunner.click(form.findViewById(R.id.detail_images_add));
        // The add-image button starts a picker for a result; the shadow captures that request so
        // it can be answered.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        // Writes the bytes of the base64 literal into a cache file so that a file Uri can be
        // handed back.
        File photo = new File(form.getCacheDir(), "broken.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        }
        // Answers the captured request with RESULT_OK and the file Uri as data, as a gallery
        // picker would; settle lets the form process the attached image.
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        // With status 故障, a description and a picture present, the submit passes validation.
        AppRunner.click(form.findViewById(R.id.view_submit));
        await("saved", form::isFinishing);
        assertEquals("提交成功", AppRunner.toast());

        // the harvester's records, opened again, show the change
        Activity again = AppRunner.launch(records.getIntent());
        // The edited area 77 appears as 77.0亩.
        await("changed row", () -> AppRunner.texts(again).contains("77.0亩"));
    }
}
