package mobile.junong.admin.strips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.PlantingStripDetailActivity;
import mobile.junong.admin.activity.PlantingStripSoilNewActivity;
import mobile.junong.admin.activity.PlantingStripSoilUpdActivity;
import mobile.junong.admin.fragment.PlantSoilFragment;

/** 测土及施肥 → soil tests of strip TCJ0310: add with a photo, edit, delete after confirming; a missing date refused. */
@RunWith(RobolectricTestRunner.class)
public class SoilJobsTest {

    /** The strip's 测土及施肥 tab once loaded, its soil list opened. */
    private static PlantSoilFragment soilTab() {
        PlantingStripDetailActivity detail = StripDetailRunner.openStrip("TCJ0310");
        PlantSoilFragment soil = AppRunner.fragment(detail, PlantSoilFragment.class);
        assertTrue(AppRunner.idleUntil(() -> soil.getView() != null
                && ((TextView) soil.getView().findViewById(R.id.tv_num_c1)).getText().length() > 0));
        AppRunner.click(soil.getView().findViewById(R.id.relativeLayout1));
        return soil;
    }

    /** Fills a soil form with a sample number and the other required values. */
    private static void fill(Activity form, String sample) {
        StripDetailRunner.type(form.getWindow().getDecorView(), R.id.edit_samples_num, sample);
        int[] ids = {R.id.edit_linewidth, R.id.edit_soil_type, R.id.edit_before_crop, R.id.edit_test_people,
                R.id.edit_organic_compound, R.id.edit_ph, R.id.edit_d_content, R.id.edit_l_content, R.id.edit_j_content,
                R.id.edit_d_type, R.id.edit_l_type, R.id.edit_j_type, R.id.edit_d_amount, R.id.edit_l_amount,
                R.id.edit_j_amount};
        String[] values = {"孙明", "壤土", "小麦", "化验员吴", "1.5", "7.8", "60", "12", "150", "尿素", "磷酸二铵", "硫酸钾",
                "18", "15", "8"};
        for (int i = 0; i < ids.length; i++) {
            StripDetailRunner.type(form.getWindow().getDecorView(), ids[i], values[i]);
        }
    }

    /** Adds a soil test through the add button of the tab and its form. */
    private static void add(PlantSoilFragment soil, String sample) throws Exception {
        AppRunner.click(soil.getView().findViewById(R.id.btn_add_soil));
        Activity form = AppRunner.next(soil.getActivity());
        assertTrue(form instanceof PlantingStripSoilNewActivity);
        fill(form, sample);
        StripDetailRunner.pickDate(form);
        StripDetailRunner.pickPhoto(form);
        StripDetailRunner.submit(form);
        assertEquals("保存成功", AppRunner.toast());
    }

    /**
     * Expands the row of the soil test with that sample number once the server's answer lists it; returns its detail
     * view. (The count "0条" is shown before any answer, and a later answer rebuilds the rows, keeping the one opened
     * last expanded: a row may already show its details; it is folded and tapped open again, to be the one opened last.)
     */
    private static View expand(PlantSoilFragment soil, String sample) {
        View[] found = new View[1];
        if (AppRunner.idleUntil(() -> (found[0] = open(soil, sample)) != null)) {
            return found[0];
        }
        throw new AssertionError("no soil test " + sample);
    }

    /** The row showing the details of that sample, after tapping the rows open one by one; null when none has it. */
    private static View open(PlantSoilFragment soil, String sample) {
        View list = soil.getView().findViewById(R.id.work_list1);
        for (int i = 0; i < ((android.view.ViewGroup) list).getChildCount(); i++) {
            View row = ((android.view.ViewGroup) list).getChildAt(i);
            if (AppRunner.find(row, sample) != null) {
                AppRunner.click(row);
            }
            AppRunner.click(row);
            if (AppRunner.find(row, sample) != null) {
                return row;
            }
            AppRunner.click(row);
        }
        return null;
    }

    @Test
    public void addWithPhotoThenEditThenDeleteAfterConfirming() throws Exception {
        add(soilTab(), "S-T-1");
        PlantSoilFragment soil = soilTab();
        View row = expand(soil, "S-T-1");
        assertNotNull(AppRunner.find(row, "孙明"));
        assertEquals("the photo is shown", 1, ((android.view.ViewGroup) row.findViewById(R.id.detail_images)).getChildCount());

        AppRunner.click(row.findViewById(R.id.edit));
        Activity edit = AppRunner.next(soil.getActivity());
        assertTrue(edit instanceof PlantingStripSoilUpdActivity);
        assertEquals("S-T-1", ((TextView) edit.findViewById(R.id.edit_samples_num)).getText().toString());
        StripDetailRunner.type(edit.getWindow().getDecorView(), R.id.edit_soil_type, "沙壤土");
        StripDetailRunner.submit(edit);

        soil = soilTab();
        row = expand(soil, "S-T-1");
        assertNotNull(AppRunner.find(row, "沙壤土"));
        AppRunner.click(row.findViewById(R.id.tv_delete));
        AppRunner.tapInDialog("确定");
        PlantSoilFragment shown = soil;
        assertTrue(AppRunner.idleUntil(() ->
                AppRunner.find(shown.getView().findViewById(R.id.work_list1), "S-T-1") == null));
    }

    @Test
    public void deleteRemovesTheRecordTappedNotTheLastOneOpened() throws Exception {
        add(soilTab(), "S-T-A");
        add(soilTab(), "S-T-B");
        PlantSoilFragment soil = soilTab();
        View a = expand(soil, "S-T-A");
        expand(soil, "S-T-B");
        AppRunner.click(a.findViewById(R.id.tv_delete));
        AppRunner.tapInDialog("确定");
        assertTrue(AppRunner.idleUntil(() -> !((TextView) soil.getView().findViewById(R.id.tv_num_c1)).getText()
                .toString().isEmpty() && AppRunner.texts(soil.getView()).toString().contains("S-T-B")
                && !AppRunner.texts(soil.getView()).toString().contains("S-T-A")));
    }

    @Test
    public void missingDateIsRefused() throws Exception {
        PlantSoilFragment soil = soilTab();
        AppRunner.click(soil.getView().findViewById(R.id.btn_add_soil));
        Activity form = AppRunner.next(soil.getActivity());
        fill(form, "S-T-X");
        AppRunner.click(form.findViewById(R.id.comm_submit));
        assertEquals("请选择日期", AppRunner.toast());
        assertFalse(form.isFinishing());
    }
}
