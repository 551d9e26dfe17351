package mobile.junong.admin.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.VolleyError;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import mobile.junong.admin.App;
import mobile.junong.admin.AppConstants;
import mobile.junong.admin.ServerStandIn;
import mobile.junong.admin.module.Admin;
import mobile.junong.admin.module.User;
import mobile.junong.admin.same.UploadHelper;

/** Http against the server stand-in (seed data: stubs/server/data.json). */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class HttpTest {

    @BeforeClass
    public static void startServer() {
        ServerStandIn.start();
    }

    /** Runs the main looper, where Volley and the Qiniu SDK deliver, until done is set (15 s at most). */
    private static void await(AtomicBoolean done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.get() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("no answer from the server stand-in", done.get());
    }

    /** Logs in; returns the user, or null when the server refused (business error). */
    private User login(String mobile, String password) throws InterruptedException {
        final AtomicReference<User> user = new AtomicReference<>();
        final AtomicBoolean done = new AtomicBoolean();
        Http.init().login(mobile, password, 2, this, new HttpCallBack<User>() {
            @Override
            public void onSuccess(User u) {
                super.onSuccess(u);
                user.set(u);
                done.set(true);
            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
                done.set(true);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                throw new AssertionError("network error", error);
            }
        });
        await(done);
        return user.get();
    }

    @Test
    public void goodLoginReturnsTheStoredUser() throws Exception {
        User user = login("13800000000", "123456");
        assertNotNull(user);
        assertEquals("1", user.id);
        assertEquals("admin", user.username);
        assertEquals("5", user.type);
        assertTrue(user.isSender);
        assertTrue("a token makes the user logged in", user.isLogin());
    }

    @Test
    public void wrongPasswordReachesOnErrorBusiness() throws Exception {
        assertNull(login("13800000000", "wrong"));
        assertFalse(App.getInstance().isLogin());
    }

    @Test
    public void listAnswerIsParsedIntoBeans() throws Exception {
        App.getInstance().saveUser(login("13800000000", "123456"));
        final AtomicReference<List<Admin>> admins = new AtomicReference<>();
        final AtomicBoolean done = new AtomicBoolean();
        Http.init().queryAdmins(2, this, new HttpCallBack<List<Admin>>() {
            @Override
            public void onSuccess(List<Admin> list) {
                super.onSuccess(list);
                admins.set(list);
                done.set(true);
            }
        });
        await(done);
        assertEquals(2, admins.get().size());
        HashSet<String> mobiles = new HashSet<>();
        for (Object admin : admins.get()) {
            assertTrue(admin instanceof Admin);
            mobiles.add(((Admin) admin).mobile);
        }
        assertTrue(mobiles.contains("13800000001") && mobiles.contains("13800000002"));
    }

    @Test
    public void uploadedFileComesBackFromItsUrl() throws Exception {
        App.getInstance().saveUser(login("13800000000", "123456"));
        byte[] content = ("stand-in upload " + System.nanoTime()).getBytes(StandardCharsets.UTF_8);
        File file = new File(App.getInstance().getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        final AtomicReference<String> key = new AtomicReference<>();
        final AtomicBoolean done = new AtomicBoolean();
        // The app's way: a token from getQiniuToken (CheckQiNiuToken), then the upload through UploadHelper.
        new CheckQiNiuToken("test", file, (token, uploadKey, uploadFile) -> {
            if (token.isEmpty()) {
                done.set(true);
                return;
            }
            UploadHelper.getUploader().put(uploadFile, uploadKey, token, (k, info, response) -> {
                if (info.isOK()) {
                    key.set(k);
                }
                done.set(true);
            }, null);
        }).start();
        await(done);
        assertEquals("test_photo.jpg", key.get());
        assertArrayEquals(content, get(AppConstants.getBaseUrl() + key.get()));
    }

    private static byte[] get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
