package mobile.junong.admin.notices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.ServerStandIn;
import mobile.junong.admin.activity.MainActivity;

/** Test helper for the notice jobs: the seed users, their 我的 tab, and calls to the server stand-in to arrange data. */
final class NoticeApp {

    /** Seed users (stubs/server/data.json), password 123456. */
    static final String ADMIN = "13800000000";     // 王建国, type 5, reviewer and sender, 农务部
    static final String FACTORY = "13800000001";   // 李明, type 4, sender, 北糖部
    static final String AGRI = "13800000002";      // 张丽, type 0, 北糖部
    static final String OFFICE = "13800000003";    // 赵敏, type 3, sender, 农务部

    private NoticeApp() {
    }

    /** The 我的 tab of the main screen, once its 通告管理 label shows the server's count; returns that label. */
    static TextView mineTab(MainActivity main) {
        AppRunner.click(main.findViewById(R.id.main_menu_five));
        TextView tg = main.findViewById(R.id.user_tg);
        assertTrue(waitFor(() -> tg.getText().toString().matches("通告管理\\(\\d+\\)")));
        return tg;
    }

    /** Runs the main looper (server answers arrive there) until the condition holds, 40 s at most. */
    static boolean waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 40000;
        while (System.currentTimeMillis() < end) {
            if (AppRunner.idleUntil(condition)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forgets the FileProvider roots cached (statically, per authority) by an earlier test, as a fresh app process would:
     * each test has its own cache folders, so roots kept from another test refuse this test's files.
     */
    static void freshFileProvider() throws Exception {
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        java.util.Map<?, ?> roots = (java.util.Map<?, ?>) cache.get(null);
        synchronized (roots) {
            roots.clear();
        }
    }

    /** A URL of the server stand-in as an ASCII address (stored keys may hold Chinese file names). */
    static java.net.URL url(String address) throws Exception {
        return new java.net.URL(new java.net.URI(address).toASCIIString());
    }

    /** Waits until a row with the text shows under the view; returns the row (its ancestor with the id). */
    static View row(View root, String text, int rowId) {
        final TextView[] t = new TextView[1];
        assertTrue("no row " + text + " in " + AppRunner.texts(root), waitFor(() -> (t[0] = AppRunner.find(root, text)) != null));
        View v = t[0];
        while (v.getId() != rowId) {
            v = (View) v.getParent();
        }
        return v;
    }

    // ------------------------------------------------------------ the server stand-in, to arrange and check data

    /** Calls a back-end method; returns the envelope's data (fails on any status but 200). */
    static JSONObject api(String token, String method, String... fields) {
        JSONObject answer = call(token, method, fields);
        assertEquals(answer.toJSONString(), 200, answer.getIntValue("status"));
        return answer.getJSONObject("data");
    }

    /** The whole envelope of a back-end call. */
    static JSONObject call(String token, String method, String... fields) {
        try {
            StringBuilder body = new StringBuilder();
            if (token != null) {
                body.append("mobileToken=").append(token);
            }
            for (int i = 0; i < fields.length; i += 2) {
                body.append(body.length() > 0 ? "&" : "").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(ServerStandIn.start() + "app/" + method).openConnection();
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return JSON.parseObject(new String(read(in), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    /** A fresh token of a seed user. */
    static String token(String mobile) {
        return api(null, "login", "mobile", mobile, "password", "123456", "type", "2").getString("mobileToken");
    }

    /** A new notice from 赵敏 to 北糖部 (department 2), waiting for review; returns its id. */
    static String submitted(String title, String fileJson) {
        return api(token(OFFICE), "sendAnnunicate", "title", title, "content", "<p>" + title + "</p>",
                "fileJson", fileJson, "selectIds", "2").getString("id");
    }

    /** A new notice as above, approved by the reviewer, so 北糖部's users (李明, 张丽) have it unread; returns its id. */
    static String delivered(String title, String fileJson) {
        String id = submitted(title, fileJson);
        api(token(ADMIN), "operateAnnunicate", "id", id, "type", "1");
        return id;
    }

    /** The stored notice as its sender sees it in the sent list (status), or null once it is gone. */
    static JSONObject sentRow(String id) {
        for (Object o : api(token(OFFICE), "getSentAnnunicateList", "page", "1", "pageSize", "100")
                .getJSONArray("sendingNotice")) {
            JSONObject row = (JSONObject) o;
            if (id.equals(row.getString("noticeId"))) {
                return row;
            }
        }
        return null;
    }

    /** A title nobody else uses. */
    static String title(String what) {
        return what + System.nanoTime() % 100000;
    }
}
