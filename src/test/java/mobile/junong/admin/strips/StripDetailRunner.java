package mobile.junong.admin.strips;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.MainActivity;
import mobile.junong.admin.activity.PlantingStripDetailActivity;
import mobile.junong.admin.fragment.PlantOutputFragment;

/**
 * The way to a strip's detail as a user takes it: start, log in (admin 13800000000), 档案 tab, tap the strip's row of
 * 大户档案; and small helpers to work the forms of the screens these tests visit.
 */
final class StripDetailRunner {

    private StripDetailRunner() {
    }

    /** From the start: 档案 tab, the row of the strip (e.g. "TCJ0310") in 大户档案; returns the strip detail shown. */
    static PlantingStripDetailActivity openStrip(String stripNumber) {
        MainActivity main = AppRunner.login("13800000000", "123456");
        AppRunner.click(main.findViewById(R.id.main_menu_two));
        PlantOutputFragment archive = AppRunner.fragment(main, PlantOutputFragment.class);
        assertNotNull(archive);
        final RecyclerView list = archive.getView().findViewById(R.id.refresh_view);
        assertTrue("archive rows", AppRunner.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10));
        View row = null;
        for (int i = 0; i < list.getAdapter().getItemCount() && row == null; i++) {
            list.scrollToPosition(i);
            idle();
            row = AppRunner.find(list, "地块编号: " + stripNumber);
        }
        assertNotNull("row of " + stripNumber, row);
        View info = row;
        while (info.getId() != R.id.rl_info) {
            info = (View) info.getParent();
        }
        AppRunner.click(info);
        Activity detail = AppRunner.next(main);
        assertTrue(String.valueOf(detail), detail instanceof PlantingStripDetailActivity);
        return (PlantingStripDetailActivity) detail;
    }

    /** Runs the main looper once (posted work, layout passes). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The dialog shown last (its window's views), or null. */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the date field of a form and confirms the day the picker offers (today for a new record). */
    static void pickDate(Activity form) {
        AppRunner.click(form.findViewById(R.id.tv_date));
        AppRunner.tapInDialog("确定");
    }

    /** Taps the images' add button of a form and returns one new picture from the picker Android opens. */
    static void pickPhoto(Activity form) throws java.io.IOException {
        AppRunner.click(form.findViewById(R.id.detail_images_add));
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(form);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadow.getNextStartedActivityForResult();
        assertNotNull("the picker", asked);
        java.io.File photo = new java.io.File(form.getCacheDir(), "strip_" + System.nanoTime() + ".jpg");
        java.nio.file.Files.write(photo.toPath(), "a photo of the field".getBytes("UTF-8"));
        shadow.receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        idle();
    }

    /** Taps submit on a form and waits until it closes after the server's answer. */
    static void submit(Activity form) {
        AppRunner.click(form.findViewById(R.id.comm_submit));
        assertTrue("form closed; toast " + AppRunner.toast(), AppRunner.idleUntil(form::isFinishing));
    }

    /** Sets the text of an edit text found by id in a view tree. */
    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }
}
