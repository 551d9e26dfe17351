package mobile.junong.admin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.ServerStandIn;
import mobile.junong.admin.activity.LoginActivity;
import mobile.junong.admin.activity.MainActivity;

/** Test helpers of the account jobs: users of their own on the server stand-in, its SMS outbox, and the app's login. */
final class Accounts {

    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000));

    private Accounts() {
    }

    /** A mobile number nobody has registered yet. */
    static String freshMobile() {
        return String.format("137%08d", NEXT.incrementAndGet() % 100000000);
    }

    /** POST /app/method to the stand-in with form fields name, value, ...; the answer envelope. */
    static JSONObject call(String method, String... fields) {
        StringBuilder form = new StringBuilder();
        try {
            for (int i = 0; i < fields.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(ServerStandIn.start() + "app/" + method).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            return JSON.parseObject(read(c.getInputStream()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The code the stand-in's SMS outbox holds for a code id. */
    static String sentCode(String codeId) {
        try {
            URL url = new URL(ServerStandIn.start() + "debug/codes?codeId=" + codeId);
            JSONArray sent = JSON.parseArray(read(url.openStream()));
            assertEquals(1, sent.size());
            return sent.getJSONObject(0).getString("code");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The code the stand-in's SMS outbox sent last to a mobile, or null when it sent none. */
    static String lastCodeTo(String mobile) {
        try {
            URL url = new URL(ServerStandIn.start() + "debug/codes?mobile=" + mobile);
            JSONArray sent = JSON.parseArray(read(url.openStream()));
            return sent.isEmpty() ? null : sent.getJSONObject(0).getString("code");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a new user on the stand-in (its own record, which a test may change freely); returns its mobile. */
    static String newUser(String password) {
        String mobile = freshMobile();
        String codeId = call("sendCode", "mobile", mobile, "type", "1").getString("data");
        JSONObject answer = call("register", "mobile", mobile, "password", password, "codeId", codeId, "code", sentCode(codeId));
        assertEquals(answer.toJSONString(), 200, answer.getIntValue("status"));
        return mobile;
    }

    /** A token for direct calls as that user. */
    static String token(String mobile, String password) {
        return call("login", "mobile", mobile, "password", password).getJSONObject("data").getString("mobileToken");
    }

    /** Starts the app, logs in on its login screen and returns the main screen it reaches. */
    static MainActivity loginAs(String mobile, String password) {
        Activity login = AppRunner.start();
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        return (MainActivity) submitLogin(login, mobile, password);
    }

    /** Types mobile and password on a login screen, taps 登录; the main screen reached (fails otherwise). */
    static Activity submitLogin(Activity login, String mobile, String password) {
        ((EditText) login.findViewById(R.id.login_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.btn_pwd)).setText(password);
        tap(login.findViewById(R.id.comm_submit));
        Intent next = nextStarted();
        assertTrue("login of " + mobile + ": " + AppRunner.toast(), next != null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return AppRunner.launch(next);
    }

    /** Forgets the toasts shown and the screens started so far, then taps the view. */
    static void tap(android.view.View view) {
        org.robolectric.shadows.ShadowToast.reset();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRunner.click(view);
    }

    /** Idles until the app starts another screen (its intent) or shows a toast (then null). */
    static Intent nextStarted() {
        final Intent[] next = new Intent[1];
        AppRunner.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || AppRunner.toast() != null);
        return next[0];
    }

    /** The screen an activity started last, built and shown (fails when it started none). */
    static Activity open(Class<? extends Activity> expected) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("expected " + expected.getSimpleName(), next != null);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return AppRunner.launch(next);
    }

    /** The text view showing `text` in the dialog shown last (a button of an Alert / AlertItem). */
    static android.view.View dialogButton(String text) {
        android.view.View found = inDialog(text);
        assertTrue("no " + text + " in the dialog", found != null);
        return found;
    }

    /** The text view showing `text` in the dialog shown last, if that dialog shows; else null. */
    static android.view.View inDialog(String text) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), text);
    }

    private static android.view.View find(android.view.View v, String text) {
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Answers the picture picker that `screen` started last with one new PNG file, as the picker would;
     * returns the file's name.
     */
    static String pickImage(Activity screen) {
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("no picker started", picker != null);
        java.io.File file = new java.io.File(screen.getCacheDir(), "pick" + NEXT.incrementAndGet() + ".png");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888);
        bmp.eraseColor(android.graphics.Color.GREEN);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        org.robolectric.shadows.ShadowToast.reset();
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
        return file.getName();
    }

    /** GET of a URL on the stand-in: its status code. */
    static int status(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            return c.getResponseCode();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
