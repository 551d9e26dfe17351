package mobile.junong.admin.mall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.LoginActivity;
import mobile.junong.admin.activity.MainActivity;

/** Test helper: the app started and logged in as a seed user, on its main screen. */
public final class Session {

    private Session() {
    }

    /** Starts the app, logs in on the login screen the start reaches and returns the main screen. */
    public static Activity main(String mobile, String password) {
        Activity login = AppRunner.start();
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.login_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.btn_pwd)).setText(password);
        AppRunner.click(login.findViewById(R.id.comm_submit));
        final Intent[] next = new Intent[1];
        AppRunner.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertTrue(next[0] != null && MainActivity.class.getName().equals(next[0].getComponent().getClassName()));
        return AppRunner.launch(next[0]);
    }

    /** The admin seed user (13800000000), who owns the seed addresses and orders. */
    public static Activity admin() {
        return main("13800000000", "123456");
    }

    /** The screen the activity started last, built and shown (fails when it started none). */
    public static Activity next(Activity from) {
        Activity next = AppRunner.next(from);
        assertTrue("no screen started from " + from, next != null);
        return next;
    }

    /** Lays the screen out on a 1080 x 1920 display (so lists bind their rows) and returns its texts. */
    public static List<String> texts(Activity a) {
        layout(a.getWindow().getDecorView());
        return AppRunner.texts(a);
    }

    /** The texts of the visible text views under a view (e.g. a fragment's), laid out first. */
    public static List<String> texts(View root) {
        layout(root.getRootView());
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Runs the looper until the screen shows every text given (15 s at most); true when it does. */
    public static boolean shows(Activity a, String... wanted) {
        boolean ok = AppRunner.idleUntil(() -> texts(a).containsAll(Arrays.asList(wanted)));
        if (!ok) {
            System.out.println(a.getClass().getSimpleName() + " shows " + texts(a) + ", not all of " + Arrays.asList(wanted));
        }
        return ok;
    }

    /** The visible view under root with exactly this text (the first in layout order), or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the text (e.g. a tab title) where the app listens: on the view showing it or its nearest listening parent. */
    public static void tap(View root, String text) {
        texts(root);
        View v = find(root, text);
        assertTrue("no " + text, v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        AppRunner.click(v);
    }

    /** The row of a RecyclerView list on the screen that shows the text (the list's direct child), or null. */
    public static View row(Activity a, String text) {
        texts(a);
        View v = find(a.getWindow().getDecorView(), text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** Hands the result a picker screen set on finishing back to the screen that started it for a result. */
    public static void answer(Activity from, Activity picker) {
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the left (确定) button of the Alert the app showed last. */
    public static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        AppRunner.click(d.findViewById(R.id.onecode_alert_left));
    }

    /** Lets the looper run (server answers) for a while. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        AppRunner.idleUntil(() -> System.currentTimeMillis() > end);
    }
}
