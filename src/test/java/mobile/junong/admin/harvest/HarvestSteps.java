package mobile.junong.admin.harvest;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.LoginActivity;
import mobile.junong.admin.module.MyPopupBean;

/** Steps a user takes on the 农机 screens: logging in, picking from the app's popups, pickers and dialogs. */
final class HarvestSteps {

    private HarvestSteps() {
    }

    /** Starts the app, logs in with a seed user (password 123456) and returns the main screen. */
    static Activity mainAs(String mobile) {
        Activity login = AppRunner.start();
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.login_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.btn_pwd)).setText("123456");
        AppRunner.click(login.findViewById(R.id.comm_submit));
        final Intent[] next = new Intent[1];
        assertTrue(AppRunner.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return AppRunner.launch(next[0]);
    }

    /** Main screen on its 农机 tab. */
    static Activity harvestTab(String mobile) {
        Activity main = mainAs(mobile);
        AppRunner.click(main.findViewById(R.id.main_menu_four));
        settle();
        return main;
    }

    /** The shown fragment of a class, searched through the main screen's pages and their pages. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(Activity main, Class<F> cls) {
        List<Fragment> todo = new ArrayList<>(((FragmentActivity) main).getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.remove(0);
            if (cls.isInstance(f)) {
                return (F) f;
            }
            todo.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Lets posted work and a few frames run (lists lay out their rows then). */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Waits for the server's answer until the condition holds; fails after 15 s. */
    static void await(String what, java.util.function.BooleanSupplier condition) {
        assertTrue("waited for " + what, AppRunner.idleUntil(condition));
        settle();
    }

    /** Waits until the condition holds and every request sent so far has been answered; fails after 15 s. */
    static void awaitAnswered(String what, java.util.function.BooleanSupplier condition) {
        await(what, () -> AppRunner.requestsAnswered() && condition.getAsBoolean());
    }

    /** Lets a second of answers to requests already sent arrive (where an answer changes nothing on screen). */
    static void answers() {
        long end = System.currentTimeMillis() + 1000;
        AppRunner.idleUntil(() -> System.currentTimeMillis() > end);
    }

    /** Taps the entry with that name in the popup list shown last (MyPopUpWindowString / ...T). */
    static void pick(String name) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup shown", window);
        ListView list = (ListView) window.getContentView().findViewById(R.id.first_listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String n = ((MyPopupBean) list.getAdapter().getItem(i)).getName();
            names.add(n);
            if (name.equals(n)) {
                list.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        fail(name + " not in popup " + names);
    }

    /** The names the popup shown last offers. */
    static List<String> popupNames() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) window.getContentView().findViewById(R.id.first_listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((MyPopupBean) list.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /** In the option picker shown last, turns the wheel to that text and confirms. */
    static void pickOption(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker wheel = views(dialog.getWindow().getDecorView(), NumberPicker.class).get(0);
        String[] shown = wheel.getDisplayedValues();
        for (int i = 0; i < shown.length; i++) {
            if (text.equals(shown[i])) {
                wheel.setValue(wheel.getMinValue() + i);
                confirm(dialog);
                return;
            }
        }
        fail(text + " not offered");
    }

    /** In the date picker shown last, turns the wheels to that day and confirms. */
    static void pickDay(Calendar day) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = views(dialog.getWindow().getDecorView(), NumberPicker.class);
        wheels.get(0).setValue(day.get(Calendar.YEAR));
        wheels.get(1).setValue(day.get(Calendar.MONTH) + 1);
        wheels.get(2).setValue(day.get(Calendar.DAY_OF_MONTH));
        confirm(dialog);
    }

    private static void confirm(Dialog dialog) {
        for (TextView t : views(dialog.getWindow().getDecorView(), TextView.class)) {
            if ("确定".contentEquals(t.getText())) {
                AppRunner.click(t);
                settle();
                return;
            }
        }
        fail("no 确定");
    }

    /** Taps the right-hand (confirming) button of the alert shown last. */
    static void confirmAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRunner.click(dialog.findViewById(R.id.onecode_alert_right));
        settle();
    }

    /** The views of a class under root, in layout order. */
    static <V extends View> List<V> views(View root, Class<V> cls) {
        List<V> out = new ArrayList<>();
        collect(root, cls, out);
        return out;
    }

    private static <V extends View> void collect(View v, Class<V> cls, List<V> out) {
        if (cls.isInstance(v)) {
            out.add(cls.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), cls, out);
            }
        }
    }

    /** The visible texts under a view. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (TextView t : views(root, TextView.class)) {
            if (t.isShown() && t.getText().toString().trim().length() > 0) {
                out.add(t.getText().toString().trim());
            }
        }
        return out;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
