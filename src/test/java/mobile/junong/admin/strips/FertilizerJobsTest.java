/*
 * Drives the fertilizer part of strip TCJ0305's 测土及施肥 tab through its add, edit and delete
 * screens, and checks the record count and the three totals (title_info_qing, title_info_lin,
 * title_info_jia) against the values typed. After each submitted form the test reopens the strip
 * through tab() and reads that new fragment, not the one it held before. addForm leaves the kind
 * and the date to each test, so a test can also leave the kind out and expect a refusal. A further
 * test opens the edit screen straight through ActivityUtil with a date from last year and checks
 * that the date picker keeps that day.
 */
package mobile.junong.admin.strips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.PlantingStripFertilizerNewActivity;
import mobile.junong.admin.activity.PlantingStripFertilizerUpdateActivity;
import mobile.junong.admin.fragment.PlantSoilFragment;
import mobile.junong.admin.utils.ActivityUtil;

/** 测土及施肥 → fertilizer records of strip TCJ0305: added, totalled, edited, deleted after confirming; a missing kind refused. */
@RunWith(RobolectricTestRunner.class)
public class FertilizerJobsTest {

    /** The strip's 测土及施肥 tab once loaded, its fertilizer list opened. */
    private static PlantSoilFragment tab() {
        // Opens the strip's detail screen and takes its PlantSoilFragment.
        PlantSoilFragment soil = AppRunner.fragment(StripDetailRunner.openStrip("TCJ0305"), PlantSoilFragment.class);
        // The count text is empty until the layout is in place, so a non-empty count means the tab
        // has a view to read; the assert fails the test if idleUntil gives up first.
        assertTrue(AppRunner.idleUntil(() -> soil.getView() != null && text(soil, R.id.tv_num_c2).length() > 0));
        // Opens the fertilizer list; expand reads its rows from work_list2.
        AppRunner.click(soil.getView().findViewById(R.id.rl2));
        return soil;
    }

    /**
     * Only valid once the fragment has a view, so call it after tab() has waited for one.
     */
    private static String text(PlantSoilFragment soil, int id) {
        return ((TextView) soil.getView().findViewById(id)).getText().toString();
    }

    /** Waits until the tab shows the text in that view (the layout shows "0条" before the server answers). */
    private static void await(PlantSoilFragment soil, int id, String expected) {
        // The result of idleUntil is ignored on purpose: when it times out, the assertEquals below
        // fails and its message shows the text actually on screen.
        AppRunner.idleUntil(() -> expected.equals(text(soil, id)));
        assertEquals(expected, text(soil, id));
    }

    /** The add form of the tab, filled but for the kind (品种1) and the date. */
    private static Activity addForm(PlantSoilFragment soil) {
        // Each call starts a new form, so values typed in an earlier form are not carried over.
        AppRunner.click(soil.getView().findViewById(R.id.btn_add_fertile));
        Activity form = AppRunner.next(soil.getActivity());
        assertTrue(String.valueOf(form), form instanceof PlantingStripFertilizerNewActivity);
        View root = form.getWindow().getDecorView();
        // 品种1 amount 20, then 9.2, 4 and 3, which come back as the tab's three totals once the
        // record is saved.
        StripDetailRunner.type(root, R.id.edit_type1_num, "20");
        StripDetailRunner.type(root, R.id.edit_dan, "9.2");
        StripDetailRunner.type(root, R.id.edit_lin, "4");
        StripDetailRunner.type(root, R.id.edit_jia, "3");
        return form;
    }

    /** Opens the row of the fertilizer list whose details show the kind; returns it. */
    private static View expand(PlantSoilFragment soil, String kind) {
        ViewGroup list = soil.getView().findViewById(R.id.work_list2);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Clicks only a row that doesn't already show the kind, so a row that is already open
            // is not toggled shut.
            if (AppRunner.find(row, kind) == null) {
                AppRunner.click(row);
            }
            // Checked again after the click, because opening the row is what puts its details in
            // view.
            if (AppRunner.find(row, kind) != null) {
                return row;
            }
        }
        throw new AssertionError("no fertilizer record of " + kind);
    }

    @Test
    public void recordIsSavedTotalledEditedAndDeleted() {
        PlantSoilFragment soil = tab();
        // The test needs TCJ0305 to start with no fertilizer records, or every count below is off
        // by one.
        assertEquals("0条", text(soil, R.id.tv_num_c2));
        Activity form = addForm(soil);
        // edit_linewidth takes the kind (品种1); missingKindIsRefused leaves it empty and is refused
        // naming 品种1.
        StripDetailRunner.type(form.getWindow().getDecorView(), R.id.edit_linewidth, "j13尿素");
        StripDetailRunner.pickDate(form);
        StripDetailRunner.submit(form);
        assertEquals("保存成功", AppRunner.toast());

        // A new fragment is read here, because the one held since the start may not show the saved
        // record.
        soil = tab();
        await(soil, R.id.tv_num_c2, "1条");
        assertEquals("9.2", text(soil, R.id.title_info_qing));
        assertEquals("4", text(soil, R.id.title_info_lin));
        assertEquals("3", text(soil, R.id.title_info_jia));
        View row = expand(soil, "j13尿素");
        // addForm never picks a 施肥方式, so this expects 底肥, the mode the form saves when none is
        // picked.
        assertNotNull(AppRunner.find(row, "施肥方式:底肥"));

        AppRunner.click(row.findViewById(R.id.btn_edit));
        Activity edit = AppRunner.next(soil.getActivity());
        assertTrue(String.valueOf(edit), edit instanceof PlantingStripFertilizerUpdateActivity);
        assertEquals("9.2", ((TextView) edit.findViewById(R.id.edit_dan)).getText().toString());
        // The edit form must open with the record's date filled in, not the 请选择 placeholder.
        assertFalse("请选择".equals(((TextView) edit.findViewById(R.id.tv_date)).getText().toString()));
        // Replaces 9.2 with 12.5, so the first total should read 12.5 once the tab is reopened.
        StripDetailRunner.type(edit.getWindow().getDecorView(), R.id.edit_dan, "12.5");
        StripDetailRunner.submit(edit);

        soil = tab();
        await(soil, R.id.title_info_qing, "12.5");
        row = expand(soil, "j13尿素");
        AppRunner.click(row.findViewById(R.id.tv_delete));
        AppRunner.tapInDialog("确定");
        // A final copy for the lambda below, since soil is reassigned above.
        PlantSoilFragment shown = soil;
        assertTrue(AppRunner.idleUntil(() -> "0条".equals(text(shown, R.id.tv_num_c2))));
        // With no records left, the first total falls to "0".
        assertEquals("0", text(shown, R.id.title_info_qing));
    }

    @Test
    public void recordOfAnEarlierYearKeepsItsDateThroughThePicker() {
        Calendar applied = Calendar.getInstance();
        // clear() sets the time of day to zero, so the millis passed in are midnight of that day
        // and format back to exactly the expected yyyy-MM-dd.
        applied.clear();
        applied.set(Calendar.getInstance().get(Calendar.YEAR) - 1, Calendar.APRIL, 3);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(applied.getTime());
        Activity main = AppRunner.login("13800000000", "123456");
        // Opens the update screen directly with the record's fields, its date given as those
        // millis.
        ActivityUtil.init().goPlantingStripFertilizerUpd(main, "5", "j13尿素", "", "", "", "20", "", "", "",
                applied.getTimeInMillis(), "底肥", "9.2", "4", "3", "", new ArrayList<String>(), new ArrayList<>());
        Activity edit = AppRunner.next(main);
        assertTrue(String.valueOf(edit), edit instanceof PlantingStripFertilizerUpdateActivity);
        TextView date = edit.findViewById(R.id.tv_date);
        assertEquals(day, date.getText().toString());
        // Confirming the picker without changing it must give back the record's day, which shows
        // the picker opens on that day and not on today.
        StripDetailRunner.pickDate(edit);
        assertEquals(day, date.getText().toString());
    }

    @Test
    public void missingKindIsRefused() {
        // Only the date is set, so 品种1 is the first required field still empty.
        Activity form = addForm(tab());
        StripDetailRunner.pickDate(form);
        AppRunner.click(form.findViewById(R.id.comm_submit));
        assertEquals("请填写品种1", AppRunner.toast());
        // The form stays open after the refusal, so nothing was saved.
        assertFalse(form.isFinishing());
    }
}
