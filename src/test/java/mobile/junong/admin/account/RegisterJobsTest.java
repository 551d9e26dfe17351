package mobile.junong.admin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mobile.junong.admin.App;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.activity.ForgotCodeActivity;
import mobile.junong.admin.activity.ForgotMobileActivity;
import mobile.junong.admin.activity.ForgotPwdActivity;
import mobile.junong.admin.activity.LoginActivity;
import mobile.junong.admin.activity.MainActivity;
import mobile.junong.admin.activity.RegisterActivity;
import mobile.junong.admin.utils.ActivityUtil;

/** Jobs 5 and 6: register with an SMS code, and the forgotten-password screens. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {

    @Test
    public void registerSendsACodeCountsDownRefusesAShortPasswordThenCreatesTheUserAndLogsIn() {
        Activity login = AppRunner.start();
        assertTrue(login instanceof LoginActivity);
        ActivityUtil.init().goRegister(login);
        Activity register = AppRunner.next(RegisterActivity.class);
        String mobile = Accounts.freshMobile();
        ((EditText) register.findViewById(R.id.edit_mobile)).setText(mobile);
        AppRunner.click(register.findViewById(R.id.code_send));
        TextView send = register.findViewById(R.id.code_send);
        // The countdown label shows at once after the click, before the code request is answered.
        assertEquals("59秒后重发", send.getText().toString());
        // Waits until the outbox holds a code for this mobile and the app's requests are answered,
        // so the code read next is the one this click sent.
        assertTrue(AppRunner.idleUntil(() -> Accounts.lastCodeTo(mobile) != null && AppRunner.requestsAnswered()));
        String code = Accounts.lastCodeTo(mobile);

        TextView status = register.findViewById(R.id.edit_status);
        ((EditText) register.findViewById(R.id.edit_code)).setText(code);
        ((EditText) register.findViewById(R.id.edit_pwd)).setText("12345");
        // 12345 has 5 characters, one short of the 6 the status text asks for, so the screen
        // refuses it in its status line.
        AppRunner.click(register.findViewById(R.id.comm_submit));
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals("请输入6位以上密码", status.getText().toString());
        // Status 300 on login shows the refused submit left no account that accepts that password.
        assertEquals(300, Accounts.call("login", "mobile", mobile, "password", "12345").getIntValue("status"));

        ((EditText) register.findViewById(R.id.edit_pwd)).setText("123456a");
        // 123456a has 7 characters; Accounts.tap clears earlier starts so started returns the
        // intent this submit produced, and a failure prints the toast shown.
        Accounts.tap(register.findViewById(R.id.comm_submit));
        Intent next = AppRunner.started();
        assertTrue(AppRunner.toast(), next != null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(App.getInstance().isLogin());
        assertEquals(mobile, App.getInstance().getLoginUser().mobile);
        assertEquals(200, Accounts.call("login", "mobile", mobile, "password", "123456a").getIntValue("status"));
    }

    @Test
    public void forgottenPasswordChecksTheCodeRefusesAWrongOneAndSetsTheNewPassword() {
        String mobile = Accounts.newUser("secret1");
        Activity login = AppRunner.start();
        ActivityUtil.init().goForgotMobile(login);
        Activity forgot = AppRunner.next(ForgotMobileActivity.class);
        EditText number = forgot.findViewById(R.id.edit_mobile);
        number.setText("12345");
        Accounts.tap(forgot.findViewById(R.id.comm_submit));
        // A 5-digit number is refused with a toast before any code is sent.
        assertEquals("请输入正确的手机号", AppRunner.toast());
        number.setText(mobile);
        AppRunner.click(forgot.findViewById(R.id.comm_submit));
        // The confirm dialog has to be accepted before the code screen opens.
        AppRunner.tapInDialog("确认");

        Activity codeScreen = AppRunner.next(ForgotCodeActivity.class);
        // The code screen's status text ends with the mobile the code went to.
        assertTrue(((TextView) codeScreen.findViewById(R.id.code_status)).getText().toString().endsWith(mobile));
        assertTrue(AppRunner.idleUntil(() -> Accounts.lastCodeTo(mobile) != null && AppRunner.requestsAnswered()));
        String code = Accounts.lastCodeTo(mobile);
        EditText edit = codeScreen.findViewById(R.id.edit_code);
        // The wrong code never equals the sent one: 000000, unless the sent code is 000000, in
        // which case 111111.
        edit.setText(code.equals("000000") ? "111111" : "000000");
        Accounts.tap(codeScreen.findViewById(R.id.comm_submit));
        // A wrong code starts no screen and only shows the toast.
        assertNull(AppRunner.started());
        assertEquals("验证码错误", AppRunner.toast());

        edit.setText(code);
        Accounts.tap(codeScreen.findViewById(R.id.comm_submit));
        Intent next = AppRunner.started();
        assertTrue(AppRunner.toast(), next != null);
        assertEquals(ForgotPwdActivity.class.getName(), next.getComponent().getClassName());
        // The new password with a differing confirmation must be refused with 请确认密码 before the
        // matching pair is sent.
        Activity pwd = AppRunner.launch(next);
        ((EditText) pwd.findViewById(R.id.edit_pwd)).setText("newpass9");
        ((EditText) pwd.findViewById(R.id.edit_pwd_s)).setText("newpass8");
        Accounts.tap(pwd.findViewById(R.id.comm_submit));
        assertEquals("请确认密码", AppRunner.toast());
        ((EditText) pwd.findViewById(R.id.edit_pwd_s)).setText("newpass9");
        Accounts.tap(pwd.findViewById(R.id.comm_submit));
        // Success is confirmed in a dialog whose button leads back to the login screen.
        AppRunner.tapInDialog("知道了");
        Activity again = AppRunner.next(LoginActivity.class);
        // The old password now fails with 300, and the new one must log in through the returned
        // login screen.
        assertEquals(300, Accounts.call("login", "mobile", mobile, "password", "secret1").getIntValue("status"));
        assertTrue(AppRunner.submitLogin(again, mobile, "newpass9") instanceof MainActivity);
        // This fails only when the login screen finished while nobody is logged in.
        assertFalse(again.isFinishing() && !App.getInstance().isLogin());
    }
}
