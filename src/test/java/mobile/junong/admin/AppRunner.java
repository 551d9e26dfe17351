package mobile.junong.admin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app in Robolectric as Android would: from the manifest's launcher, then each screen the app starts,
 * against the server stand-in. Used by the start command and by the tests of the jobs.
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
     * Starts the app and logs in on its login screen as a user would; returns the main screen it then opens
     * (or the screen the start reached when the user was logged in already).
     */
    public static Activity login(String mobile, String password) {
        Activity screen = start();
        if (screen.findViewById(R.id.login_mobile) == null) {
            return screen;
        }
        ((android.widget.EditText) screen.findViewById(R.id.login_mobile)).setText(mobile);
        ((android.widget.EditText) screen.findViewById(R.id.btn_pwd)).setText(password);
        click(screen.findViewById(R.id.comm_submit));
        final Intent[] next = new Intent[1];
        if (!idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)) {
            throw new AssertionError("login as " + mobile + " went nowhere: " + toast());
        }
        return launch(next[0]);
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

    /**
     * The activity that `from` started last, built and shown; null when it started none. Intents that name no
     * component (an outside app asked for: the permission request MainActivity sends, a viewer) are no screen of the app
     * and are passed over.
     */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent == null ? null : launch(intent);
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

    /** The texts of the visible text views of a screen, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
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
}
