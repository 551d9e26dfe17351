package mobile.junong.admin;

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
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import mobile.junong.admin.activity.LoginActivity;
import mobile.junong.admin.activity.MainActivity;

/**
 * Runs the app in Robolectric as Android would: from the manifest's launcher, then each screen the app starts,
 * against the server stand-in. Used by the start command and by the tests of the jobs, whose shared steps are here:
 * logging in, the screen started next, waiting for answers, a screen's texts, a view by its text, a dialog's buttons,
 * popup lists, views of a class and fragments.
 */
public final class AppRunner {

    private AppRunner() {
    }

    /** Starts the server stand-in and the launcher activity, lets the splash's delay pass; returns the screen reached. */
    public static Activity start() {
        ServerStandIn.start();
        dropRequestsOfEarlierTests();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = launch(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return next(splash);
    }

    /**
     * A new app process has no requests in flight; here the app's request queue outlives a test (a static of Http),
     * so answers to an earlier test's requests would reach its screens during the next test. Cancels and stops it;
     * Http makes a new one on its next call.
     */
    public static void dropRequestsOfEarlierTests() {
        try {
            java.lang.reflect.Field self = mobile.junong.admin.net.Http.class.getDeclaredField("self");
            java.lang.reflect.Field queue = mobile.junong.admin.net.Http.class.getDeclaredField("queue");
            self.setAccessible(true);
            queue.setAccessible(true);
            Object http = self.get(null);
            com.android.volley.RequestQueue q = http == null ? null : (com.android.volley.RequestQueue) queue.get(http);
            if (q != null) {
                q.cancelAll(request -> true);
                q.stop();
            }
            self.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the app and logs in on its login screen as a user would; returns the main screen it then opens (or the one
     * the start reached when that user had logged in already).
     */
    public static MainActivity login(String mobile, String password) {
        Activity screen = start();
        if (screen instanceof MainActivity && mobile.equals(App.getInstance().getLoginUser().mobile)) {
            return (MainActivity) screen;
        }
        if (!(screen instanceof LoginActivity)) {
            throw new AssertionError("the start reached " + screen + ", not the login");
        }
        Activity main = submitLogin(screen, mobile, password);
        if (!(main instanceof MainActivity)) {
            throw new AssertionError("login as " + mobile + " reached " + main + ": " + toast());
        }
        return (MainActivity) main;
    }

    /**
     * Types the mobile and password on a login screen and taps 登录 (toasts and screens started before forgotten);
     * returns the screen the app then opens, or null when it refused (its toast tells why).
     */
    public static Activity submitLogin(Activity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.login_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.btn_pwd)).setText(password);
        ShadowToast.reset();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(login.findViewById(R.id.comm_submit));
        Intent next = started();
        return next == null ? null : launch(next);
    }

    /** Builds and shows the activity an intent names. */
    public static Activity launch(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The controller of an activity that launch (or Robolectric) built, to take it through its lifecycle. */
    public static <T extends Activity> ActivityController<T> controller(T activity) {
        return ReflectionHelpers.getField(shadowOf(activity), "controller");
    }

    /** The intent of the next screen the app started, the permission requests of the main screen passed over; or null. */
    private static Intent nextIntent() {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /**
     * The intent of the next screen the app started (its own or an outside app's), running the main looper until it
     * starts one or shows a toast (15 s at most); null when it started none. A toast still shown ends the wait at once.
     */
    public static Intent started() {
        final Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextIntent()) != null || toast() != null);
        return next[0];
    }

    /**
     * The next screen of the app that `from` started, built and shown, waiting for it (15 s at most); fails when it
     * started none. Intents that name no component (an outside app asked for, e.g. a viewer) are no screen of the app
     * and are passed over.
     */
    public static Activity next(Activity from) {
        return nextScreen("from " + from);
    }

    /** The next screen the app started, as next(Activity), which must be of that class. */
    public static <T extends Activity> T next(Class<T> screen) {
        Activity next = nextScreen(screen.getSimpleName());
        if (!screen.isInstance(next)) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", started " + next);
        }
        return screen.cast(next);
    }

    private static Activity nextScreen(String expected) {
        final Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextIntent()) != null && next[0].getComponent() != null);
        if (next[0] == null || next[0].getComponent() == null) {
            throw new AssertionError("no screen started (" + expected + "); toast " + toast());
        }
        return launch(next[0]);
    }

    /**
     * True when every request the app sent has been answered and its answer handed to its screen (Volley drops a
     * request from its current set only after delivering it): no late answer can still overwrite what is shown.
     */
    public static boolean requestsAnswered() {
        try {
            java.lang.reflect.Field self = mobile.junong.admin.net.Http.class.getDeclaredField("self");
            java.lang.reflect.Field queue = mobile.junong.admin.net.Http.class.getDeclaredField("queue");
            java.lang.reflect.Field current = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
            self.setAccessible(true);
            queue.setAccessible(true);
            current.setAccessible(true);
            Object http = self.get(null);
            Object q = http == null ? null : queue.get(http);
            if (q == null) {
                return true;
            }
            java.util.Set<?> inFlight = (java.util.Set<?>) current.get(q);
            synchronized (inFlight) {
                return inFlight.isEmpty();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper (where answers of the server are delivered) until the condition holds, 15 s at most. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Taps a view, then lets the main looper run what the tap posted (ButterKnife re-enables clicks that way). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last toast shown, or null. */
    public static String toast() {
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /** The texts of the visible text views of a screen, in layout order (laid out first, see texts(View)). */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible text views under a view, in layout order, its window laid out first (see layout). */
    public static List<String> texts(View root) {
        layout(root);
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    /** Lays out the window of a view on a display at least 1920 high, so that lists build the rows they hold. */
    public static void layout(View view) {
        View window = view.getRootView();
        android.util.DisplayMetrics display = window.getResources().getDisplayMetrics();
        window.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(Math.max(1920, display.heightPixels), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Runs the main looper until the screen shows every text given (15 s at most); fails naming what it shows. */
    public static void shows(Activity screen, String... wanted) {
        if (!idleUntil(() -> texts(screen).containsAll(Arrays.asList(wanted)))) {
            throw new AssertionError(screen.getClass().getSimpleName() + " shows " + texts(screen) + ", not all of "
                    + Arrays.asList(wanted));
        }
    }

    /** The visible text view under root (itself included) showing exactly this text, the first in layout order; or null. */
    public static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list (a RecyclerView's child) under root that shows the text, laid out first; or null. */
    public static View row(View root, String text) {
        layout(root);
        View v = find(root, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }

    /** Taps the text (e.g. a tab title) where the app listens: on the view showing it or its nearest listening parent. */
    public static void tap(View root, String text) {
        layout(root);
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Waits until the dialog shown last shows this label (a button such as 确定), 15 s at most, and taps it. */
    public static void tapInDialog(String label) {
        final View[] button = new View[1];
        if (!idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && (button[0] = find(dialog.getWindow().getDecorView(), label)) != null;
        })) {
            throw new AssertionError("no dialog showing " + label);
        }
        click(button[0]);
    }

    /** Taps the entry with that name in the popup list shown last (the app's MyPopUpWindow lists). */
    public static void pick(String name) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null || !popup.isShowing()) {
            throw new AssertionError("no popup shown");
        }
        ListView list = popup.getContentView().findViewById(R.id.first_listview);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            List<String> shown = texts(row);
            names.addAll(shown);
            if (shown.contains(name)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(name + " not in the popup " + names);
    }

    /** The views of a class under root (itself included, shown or not), in layout order. */
    public static <V extends View> List<V> views(View root, Class<V> cls) {
        List<V> out = new ArrayList<>();
        if (cls.isInstance(root)) {
            out.add(cls.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), cls));
            }
        }
        return out;
    }

    /** The first fragment of that class in the activity, looking into the child fragments of those added; or null. */
    public static <F extends Fragment> F fragment(Activity activity, Class<F> cls) {
        return fragment(((FragmentActivity) activity).getSupportFragmentManager(), cls);
    }

    private static <F extends Fragment> F fragment(FragmentManager fm, Class<F> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            F inner = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
