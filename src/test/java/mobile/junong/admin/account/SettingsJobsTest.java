/*
 * Drives the account screens under Robolectric through AppRunner helpers, checking each result
 * both on screen and on the server through Accounts calls. Each test first makes its own user with
 * Accounts.newUser, so a changed password, phone or head picture lands on a user of that test
 * alone. The test then logs in and reaches its screen through clicks. After a click that starts a
 * screen, AppRunner.next returns the new activity, and idleUntil waits for asynchronous answers
 * and toasts before values are compared. The helper stored reads the user's record back from the
 * server with a fresh token.
 */
package mobile.junong.admin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobile.junong.admin.App;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.ServerStandIn;
import mobile.junong.admin.activity.AboutActivity;
import mobile.junong.admin.activity.ForgotMobileActivity;
import mobile.junong.admin.activity.LoginActivity;
import mobile.junong.admin.activity.MainActivity;
import mobile.junong.admin.activity.SettingActivity;
import mobile.junong.admin.activity.SetupActivity;
import mobile.junong.admin.activity.SetupPwdActivity;
import mobile.junong.admin.activity.SetupUserActivity;
import mobile.junong.admin.utils.ActivityUtil;

/** Jobs 2, 3, 4, 7 and 8: settings, change password, edit profile, the old settings screen and About. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Logs in as a new user of this test and opens 设置 from the 我的 tab, once the main screen's answers have come in:
     * they read the logged-in user, which a logout or a new password takes away.
     */
    private static SetupActivity openSetup(String mobile, String password) {
        MainActivity main = AppRunner.login(mobile, password);
        // main_menu_five is the 我的 tab; the setting entry is clicked on the same main activity
        // after the tab switch.
        AppRunner.click(main.findViewById(R.id.main_menu_five));
        AppRunner.click(main.findViewById(R.id.setting));
        SetupActivity setup = AppRunner.next(SetupActivity.class);
        // idleUntil returns false when its wait ends without the condition holding, so the
        // assertion fails here on a hung request instead of later on a missing user.
        assertTrue(AppRunner.idleUntil(AppRunner::requestsAnswered));
        return setup;
    }

    /** The user as the server stores it now. */
    private static JSONObject stored(String mobile, String password) {
        // Logs in again by token with the given password and asks getAgrMessage for the user, so
        // values come from the server, not from the app's cached login user. The mobile must be
        // the current one, which is why the profile test passes the new number after changing it.
        return Accounts.call("getAgrMessage", "mobileToken", Accounts.token(mobile, password)).getJSONObject("data");
    }

    @Test
    public void setupShowsTheVersionAboutAndLogoutAfterConfirming() {
        String mobile = Accounts.newUser("secret1");
        SetupActivity setup = openSetup(mobile, "secret1");
        // Here the version shows as "(1.0)", while the About screen shows it as "版本 1.0 (1)".
        assertEquals("(1.0)", ((TextView) setup.findViewById(R.id.tv_edition)).getText().toString());

        AppRunner.click(setup.findViewById(R.id.btn_about));
        Activity about = AppRunner.next(AboutActivity.class);
        // The screen's text list is the failure message, so a failed check shows what the screen
        // did hold.
        assertTrue(AppRunner.texts(about).toString(), AppRunner.texts(about).contains("版本 1.0 (1)"));
        assertEquals(setup.getString(R.string.app_name), ((TextView) about.findViewById(R.id.about_name)).getText().toString());

        AppRunner.click(setup.findViewById(R.id.btn_login_out));
        // Cancelling the confirm dialog must leave both the screen and the login in place; only
        // "确定" logs out.
        AppRunner.tapInDialog("取消");
        assertFalse(setup.isFinishing());
        assertTrue(App.getInstance().isLogin());
        AppRunner.click(setup.findViewById(R.id.btn_login_out));
        AppRunner.tapInDialog("确定");
        // Logout lands on LoginActivity, finishes the settings screen and clears the stored user,
        // so getLoginUser gives null.
        AppRunner.next(LoginActivity.class);
        assertTrue(setup.isFinishing());
        assertNull(App.getInstance().getLoginUser());
    }

    @Test
    public void changedPasswordLogsInAndTheOldOneNoLonger() {
        String mobile = Accounts.newUser("secret1");
        SetupActivity setup = openSetup(mobile, "secret1");
        AppRunner.click(setup.findViewById(R.id.btn_pwd));
        Activity pwd = AppRunner.next(SetupPwdActivity.class);
        EditText old = pwd.findViewById(R.id.ed_old_pwd);
        EditText fresh = pwd.findViewById(R.id.ed_new_pwd);
        EditText confirm = pwd.findViewById(R.id.ed_sub_pwd);

        old.setText("secret1");
        fresh.setText("newpass2");
        confirm.setText("newpass3");
        Accounts.tap(pwd.findViewById(R.id.btn_submit));
        // The mismatch is refused by the screen at once, so its toast is read with no wait; the
        // wrong-old-password toast below is waited for with idleUntil.
        assertEquals("新密码和确认密码不一致", AppRunner.toast());

        old.setText("not-my-password");
        confirm.setText("newpass2");
        Accounts.tap(pwd.findViewById(R.id.btn_submit));
        assertTrue(AppRunner.idleUntil(() -> "原密码错误".equals(AppRunner.toast())));
        // A direct server login with the old password still gives status 200, so the refused
        // change left the password as it was.
        assertEquals(200, Accounts.call("login", "mobile", mobile, "password", "secret1").getIntValue("status"));

        old.setText("secret1");
        Accounts.tap(pwd.findViewById(R.id.btn_submit));
        // The success dialog's "知道了" leads to LoginActivity, so the user has to log in again with
        // the new password.
        AppRunner.tapInDialog("知道了");
        Activity login = AppRunner.next(LoginActivity.class);
        // After the change, the same call with the old password gives status 300, and the new
        // password takes the login screen on to MainActivity.
        assertEquals(300, Accounts.call("login", "mobile", mobile, "password", "secret1").getIntValue("status"));
        assertTrue(AppRunner.submitLogin(login, mobile, "newpass2") instanceof MainActivity);
    }

    @Test
    public void profileSavesPhoneAndEmailAndANewHeadPictureButRefusesAnEmptyPhone() {
        String mobile = Accounts.newUser("secret1");
        SetupActivity setup = openSetup(mobile, "secret1");
        AppRunner.click(setup.findViewById(R.id.btn_user_info));
        Activity profile = AppRunner.next(SetupUserActivity.class);
        EditText phone = profile.findViewById(R.id.ed_phone);
        // The phone field starts filled with the login mobile.
        assertEquals(mobile, phone.getText().toString());

        phone.setText("");
        Accounts.tap(profile.findViewById(R.id.btn_submit));
        assertEquals("请输入手机号", AppRunner.toast());
        // An empty phone is refused with a toast and the screen stays open.
        assertFalse(profile.isFinishing());

        // a new head picture: picked, uploaded to the upload stand-in, saved as the user's logo (the second of the visit)
        AppRunner.click(profile.findViewById(R.id.user_head));
        Accounts.pickImage(profile);
        // Each pick is waited on until its toast shows and its requests are answered, so the
        // second pick starts only after the first one is saved.
        assertTrue(AppRunner.idleUntil(() -> "更新成功".equals(AppRunner.toast()) && AppRunner.requestsAnswered()));
        AppRunner.click(profile.findViewById(R.id.user_head));
        String file = Accounts.pickImage(profile);
        assertTrue(AppRunner.idleUntil(() -> "更新成功".equals(AppRunner.toast()) && AppRunner.requestsAnswered()));
        String head = stored(mobile, "secret1").getString("headPortrait");
        // The stored path ends with "_" and the picked file's name, so endsWith ties it to the
        // second file and not the first.
        assertTrue(head, head.endsWith("_" + file));
        // The stored path is appended to ServerStandIn.start() and fetched; status 200 shows the
        // uploaded file is served.
        assertEquals(200, Accounts.status(ServerStandIn.start() + head));
        // The app's login user is updated asynchronously, so the new path is waited for rather
        // than read at once.
        assertTrue(AppRunner.idleUntil(() -> head.equals(App.getInstance().getLoginUser().headPortrait)));

        String other = Accounts.freshMobile();
        phone.setText(other);
        ((EditText) profile.findViewById(R.id.ed_email)).setText("me@example.com");
        Accounts.tap(profile.findViewById(R.id.btn_submit));
        assertTrue(AppRunner.idleUntil(() -> "修改成功".equals(AppRunner.toast()) && AppRunner.requestsAnswered()));
        assertTrue(profile.isFinishing());
        // The record is read with the new mobile and the unchanged password, and the login user
        // must carry the new mobile too.
        JSONObject saved = stored(other, "secret1");
        assertEquals("me@example.com", saved.getString("email"));
        assertEquals(other, App.getInstance().getLoginUser().mobile);
    }

    @Test
    public void oldSettingsSavesTheHeadPictureEditsTheNicknameAndLogsOut() {
        String mobile = Accounts.newUser("secret1");
        MainActivity main = AppRunner.login(mobile, "secret1");
        // This older settings screen is opened through ActivityUtil.goSetting rather than the 我的
        // tab.
        ActivityUtil.init().goSetting(main);
        Activity setting = AppRunner.next(SettingActivity.class);
        TextView name = setting.findViewById(R.id.user_name);
        // For a new user the name row starts out showing the mobile.
        assertEquals(mobile, name.getText().toString());

        // the second head picture of the visit is the one saved
        AppRunner.click(setting.findViewById(R.id.user_head_lay));
        Accounts.pickImage(setting);
        assertTrue(AppRunner.idleUntil(() -> "更新成功".equals(AppRunner.toast()) && AppRunner.requestsAnswered()));
        AppRunner.click(setting.findViewById(R.id.user_head_lay));
        String file = Accounts.pickImage(setting);
        assertTrue(AppRunner.idleUntil(() -> "更新成功".equals(AppRunner.toast()) && AppRunner.requestsAnswered()));
        String head = stored(mobile, "secret1").getString("headPortrait");
        assertTrue(head, head.endsWith("_" + file));
        // Unlike the profile test, the login user's head path is compared at once, with no wait.
        assertEquals(head, App.getInstance().getLoginUser().headPortrait);

        AppRunner.click(setting.findViewById(R.id.user_name_lay));
        ((EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.onecode_alert_edit)).setText("12345678901");
        AppRunner.tapInDialog("确定");
        assertEquals("请输入昵称(1-10字)", AppRunner.toast());
        assertEquals(mobile, name.getText().toString());
        AppRunner.click(setting.findViewById(R.id.user_name_lay));
        ((EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.onecode_alert_edit)).setText("小王");
        AppRunner.tapInDialog("确定");
        assertEquals("小王", name.getText().toString());

        // The password button on this screen opens ForgotMobileActivity, and login_out goes
        // straight to LoginActivity with no dialog tapped.
        AppRunner.click(setting.findViewById(R.id.btn_pwd));
        AppRunner.next(ForgotMobileActivity.class);
        AppRunner.click(setting.findViewById(R.id.login_out));
        AppRunner.next(LoginActivity.class);
        assertNull(App.getInstance().getLoginUser());
    }
}
