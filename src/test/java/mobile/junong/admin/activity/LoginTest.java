package mobile.junong.admin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;

/** The start and the login, as a new user meets them (seed user 13800000000 / 123456 in stubs/server/data.json). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /** Types the mobile and password on the login screen the start reached and taps 登录. */
    private static Activity submit(String mobile, String password) {
        Activity login = AppRunner.start();
        assertTrue(login instanceof LoginActivity);
        ((EditText) login.findViewById(R.id.login_mobile)).setText(mobile);
        ((EditText) login.findViewById(R.id.btn_pwd)).setText(password);
        AppRunner.click(login.findViewById(R.id.comm_submit));
        return login;
    }

    /** After a tap: the screen the app went on to once the server answered, or null. */
    private static Intent nextScreen() {
        final Intent[] next = new Intent[1];
        AppRunner.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                || AppRunner.toast() != null);
        return next[0];
    }

    @Test
    public void goodLoginReachesTheMainScreenWithItsFiveTabs() {
        submit("13800000000", "123456");
        Intent next = nextScreen();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(App.getInstance().isLogin());
        List<String> texts = AppRunner.texts(AppRunner.launch(next));
        for (String tab : new String[]{"首页", "档案", "报告", "农机", "我的"}) {
            assertTrue(tab + " in " + texts, texts.contains(tab));
        }
    }

    @Test
    public void wrongPasswordIsRefusedAndStaysOnLogin() {
        submit("13800000000", "wrong-password");
        assertNull(nextScreen());
        assertTrue(AppRunner.toast(), AppRunner.toast().length() > 0);
        assertTrue(!App.getInstance().isLogin());
    }

    @Test
    public void emptyFieldShowsItsHint() {
        Activity login = submit("", "123456");
        assertEquals(((EditText) login.findViewById(R.id.login_mobile)).getHint().toString(), AppRunner.toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void storedLoginGoesStraightToTheMainScreen() {
        submit("13800000000", "123456");
        assertTrue(nextScreen() != null);
        assertTrue(AppRunner.start() instanceof MainActivity);
    }
}
