package mobile.junong.admin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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
import mobile.junong.admin.ServerStandIn;

/** Test helpers of the account jobs: users of their own on the server stand-in, its SMS outbox, and picked pictures. */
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

    /** Forgets the toasts shown and the screens started so far, then taps the view. */
    static void tap(android.view.View view) {
        org.robolectric.shadows.ShadowToast.reset();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        AppRunner.click(view);
    }

    /**
     * Answers the picture picker that `screen` started last with one new PNG file, as the picker would;
     * returns the file's name.
     */
    static String pickImage(Activity screen) {
        Intent picker = AppRunner.started();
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
