/*
 * Runs the 灌水 part of strip TCJ0310's 田间作业 tab: the add form is filled with a mode, a volume, a
 * note and a photo, the note is then looked up in work list 3, and the record is deleted. A form
 * submitted with no mode must be refused with the mode field's own hint and stay open. Each look
 * at the list goes through workTab(), which reopens the strip and waits for the count.
 */
package mobile.junong.admin.strips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.PlanWorkSaveActivity;
import mobile.junong.admin.fragment.PlantWorkFragment;
import mobile.junong.admin.view.EditTxtView;
import mobile.junong.admin.view.ShowTxtView;

/** 田间作业 of strip TCJ0310: a 灌水 work added through its form (mode, volume, note, photo), listed, deleted; no mode refused. */
@RunWith(RobolectricTestRunner.class)
public class PlanWorkJobsTest {

    private static PlantWorkFragment workTab() {
        PlantWorkFragment work = AppRunner.fragment(StripDetailRunner.openStrip("TCJ0310"), PlantWorkFragment.class);
        // tv_num_3 is empty until the tab has loaded, so a non-empty count means the list can be
        // read.
        assertTrue(AppRunner.idleUntil(() -> work.getView() != null
                && ((TextView) work.getView().findViewById(R.id.tv_num_3)).getText().length() > 0));
        return work;
    }

    private static Activity addForm(PlantWorkFragment work) {
        // add_work3 opens the form for list 3, the list that row() searches.
        AppRunner.click(work.getView().findViewById(R.id.add_work3));
        Activity form = AppRunner.next(work.getActivity());
        assertTrue(form instanceof PlanWorkSaveActivity);
        return form;
    }

    /** The row of work list 3 whose opened detail holds the text (e.g. its note); null when none does. */
    private static View row(PlantWorkFragment work, String text) {
        // Rows are opened as they are searched, so the rows before the match are left open.
        ViewGroup list = work.getView().findViewById(R.id.work_list3);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Clicks only a row that doesn't show the text yet, so a row that is already open is
            // not closed again.
            if (!AppRunner.texts(row).toString().contains(text)) {
                AppRunner.click(row);
            }
            if (AppRunner.texts(row).toString().contains(text)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void waterWorkIsSavedListedAndDeleted() throws Exception {
        Activity form = addForm(workTab());
        AppRunner.click(form.findViewById(R.id.select_mode));
        // Confirming the mode dialog without moving it keeps its first entry, 加压滴灌.
        AppRunner.tapInDialog("确定");
        assertEquals("加压滴灌", ((ShowTxtView) form.findViewById(R.id.select_mode)).getContent());
        ((EditTxtView) form.findViewById(R.id.edit_1)).getContentView().setText("40");
        ((EditTxtView) form.findViewById(R.id.edit_2)).getContentView().setText("j13头水");
        // A photo is attached before submitting.
        StripDetailRunner.pickPhoto(form);
        StripDetailRunner.submit(form);
        assertEquals("提交成功", AppRunner.toast());

        PlantWorkFragment work = workTab();
        // A one-element array lets the lambda hand back the row it found, since a local variable
        // captured by a lambda can't be assigned.
        final View[] listed = new View[1];
        assertTrue("listed", AppRunner.idleUntil(() -> (listed[0] = row(work, "j13头水")) != null));
        View row = listed[0];
        AppRunner.click(row.findViewById(R.id.tv_delete));
        AppRunner.tapInDialog("确定");
        // Deletion is confirmed once the note is no longer found in any row.
        assertTrue(AppRunner.idleUntil(() -> row(work, "j13头水") == null));
    }

    @Test
    public void emptyModeIsRefused() {
        Activity form = addForm(workTab());
        ((EditTxtView) form.findViewById(R.id.edit_1)).getContentView().setText("40");
        AppRunner.click(form.findViewById(R.id.comm_submit));
        // The refusal repeats the mode field's hint, so the expected text is read from the field
        // and not written out here.
        assertEquals(((ShowTxtView) form.findViewById(R.id.select_mode)).getContentView().getHint().toString(), AppRunner.toast());
        assertFalse(form.isFinishing());
    }
}
