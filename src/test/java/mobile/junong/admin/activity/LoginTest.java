/*
 * Runs the login screen under Robolectric against the seed user: a good login, a wrong password,
 * an empty mobile and a login stored from before. AppRunner.start launches the app's first screen.
 * submitLogin returns the screen reached, or null when the login screen stays.
 * App.getInstance().isLogin tells whether the app holds a user.
 */
package mobile.junong.admin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;

/** The start and the login, as a new user meets them (seed user 13800000000 / 123456 in stubs/server/data.json). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void goodLoginReachesTheMainScreenWithItsFiveTabs() {
        MainActivity main = AppRunner.login("13800000000", "123456");
        assertTrue(App.getInstance().isLogin());
        List<String> texts = AppRunner.texts(main);
        for (String tab : new String[]{"首页", "档案", "报告", "农机", "我的"}) {
            assertTrue(tab + " in " + texts, texts.contains(tab));
        }
    }

    @Test
    public void wrongPasswordIsRefusedAndStaysOnLogin() {
        Activity login = AppRunner.start();
        assertTrue(login instanceof LoginActivity);
        // null means no new screen came up; the refusal toast is only checked to be non-empty.
        assertNull(AppRunner.submitLogin(login, "13800000000", "wrong-password"));
        assertTrue(AppRunner.toast(), AppRunner.toast().length() > 0);
        assertTrue(!App.getInstance().isLogin());
    }

    @Test
    public void emptyFieldShowsItsHint() {
        Activity login = AppRunner.start();
        assertTrue(login instanceof LoginActivity);
        assertNull(AppRunner.submitLogin(login, "", "123456"));
        // The empty-field toast repeats the mobile field's hint text.
        assertEquals(((EditText) login.findViewById(R.id.login_mobile)).getHint().toString(), AppRunner.toast());
    }

    @Test
    public void storedLoginGoesStraightToTheMainScreen() {
        AppRunner.login("13800000000", "123456");
        // The login of the line above is kept, so starting the app again goes past LoginActivity.
        assertTrue(AppRunner.start() instanceof MainActivity);
    }
}
