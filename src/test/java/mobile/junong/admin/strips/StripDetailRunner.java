package mobile.junong.admin.strips;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.LoginActivity;
import mobile.junong.admin.activity.MainActivity;
import mobile.junong.admin.activity.PlantingStripDetailActivity;
import mobile.junong.admin.fragment.PlantOutputFragment;

/**
 * The way to a strip's detail as a user takes it: start, log in (admin 13800000000), 档案 tab, tap the strip's row of
 * 大户档案; and small helpers to find and work the views of the screens these tests visit.
 */
final class StripDetailRunner {

    private StripDetailRunner() {
    }

    /** Starts the app, logs in on its login screen and returns the main screen. */
    static MainActivity main() {
        Activity first = AppRunner.start();
        if (first instanceof MainActivity) {
            return (MainActivity) first;
        }
        assertTrue(String.valueOf(first), first instanceof LoginActivity);
        ((EditText) first.findViewById(R.id.login_mobile)).setText("13800000000");
        ((EditText) first.findViewById(R.id.btn_pwd)).setText("123456");
        AppRunner.click(first.findViewById(R.id.comm_submit));
        final Intent[] next = new Intent[1];
        assertTrue(AppRunner.idleUntil(() ->
                (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return (MainActivity) AppRunner.launch(next[0]);
    }

    /** From the start: 档案 tab, the row of the strip (e.g. "TCJ0310") in 大户档案; returns the strip detail shown. */
    static PlantingStripDetailActivity openStrip(String stripNumber) {
        MainActivity main = main();
        AppRunner.click(main.findViewById(R.id.main_menu_two));
        PlantOutputFragment archive = fragment(main, PlantOutputFragment.class);
        assertNotNull(archive);
        final RecyclerView list = archive.getView().findViewById(R.id.refresh_view);
        assertTrue("archive rows", AppRunner.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 10));
        View row = null;
        for (int i = 0; i < list.getAdapter().getItemCount() && row == null; i++) {
            list.scrollToPosition(i);
            idle();
            row = findText(list, "地块编号: " + stripNumber);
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

    /** The first fragment of that class in the activity, looking into child fragment managers too. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> cls) {
        return find(activity.getSupportFragmentManager(), cls);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Runs the main looper once (posted work, layout passes). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The first text view under root whose text is (after trimming) exactly text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** The texts of all text views under root (shown or not), in layout order. */
    static List<String> allTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The dialog shown last (its window's views), or null. */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the text view reading label (e.g. "确定") in the dialog shown last. */
    static void tapInDialog(String label) {
        Dialog d = dialog();
        assertNotNull("a dialog", d);
        TextView button = findText(d.getWindow().getDecorView(), label);
        assertNotNull(label + " in the dialog", button);
        AppRunner.click(button);
    }

    /** Taps the date field of a form and confirms the day the picker offers (today for a new record). */
    static void pickDate(Activity form) {
        AppRunner.click(form.findViewById(R.id.tv_date));
        tapInDialog("确定");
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
