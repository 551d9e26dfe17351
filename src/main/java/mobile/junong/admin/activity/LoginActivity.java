/*
 * Signs a user in: initView prefills mobile and password from shared preferences, and comm_submit
 * checks that both are non-empty, saves or clears them according to the checkbox, then calls
 * Http.login. On success the user is passed to ActivityUtil.loginEnd, its isReviewer, isSender and
 * hasData values are written to the same preferences, and ImManager logs in with the username.
 */
package mobile.junong.admin.activity;

import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.im.ImManager;
import mobile.junong.admin.module.User;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;

public class LoginActivity extends BaseActivity {

    /**
     * Passed unchanged as the login type on every request.
     */
    private int type = 2;

    @Bind(R.id.login_pwd_save)
    CheckBox loginPwdSave;
    @Bind(R.id.btn_pwd)
    EditText loginPwd;
    @Bind(R.id.login_mobile)
    EditText loginMobile;
    @Bind(R.id.test_url)
    TextView testUrl;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_login;
    }

    @Override
    public void initView() {
        // Starts checked on each open, so credentials are saved on submit unless the user unchecks
        // it.
        loginPwdSave.setChecked(true);
        // sb_2b holds the mobile number and 2b_sb the password; both default to empty when nothing
        // was saved.
        String m = App.getInstance().getSP().getString("sb_2b", "");
        String p = App.getInstance().getSP().getString("2b_sb", "");
        loginMobile.setText(m);
        loginPwd.setText(p);
    }

    @OnClick(R.id.comm_submit)
    void comm_submit() {
        if (StringUtils.isEmpty(loginMobile.getText())) {
            // The field's hint doubles as the error message.
            UiUtil.init().toast(this, loginMobile.getHint().toString());
            return;
        }
        if (StringUtils.isEmpty(loginPwd.getText())) {
            UiUtil.init().toast(this, loginPwd.getHint().toString());
            return;
        }
        UiUtil.init().showDialog(this, true);
        SharedPreferences.Editor editor = App.getInstance().getSP().edit();
        // Written before the request, so the values are kept even if login fails; with the box
        // unchecked, empty strings overwrite anything saved earlier.
        editor.putString("sb_2b", loginPwdSave.isChecked() ? loginMobile.getText().toString() : "");
        editor.putString("2b_sb", loginPwdSave.isChecked() ? loginPwd.getText().toString() : "");
        editor.apply();
        Http.init().login(loginMobile.getText().toString(), loginPwd.getText().toString(), type, this, new HttpCallBack<User>() {
            @Override
            public void onSuccess(User user) {
                super.onSuccess(user);
                ActivityUtil.init().loginEnd(LoginActivity.this, user);
                SharedPreferences.Editor editor = App.getInstance().getSP().edit();
                editor.putBoolean("isReviewer", user.isReviewer);
                editor.putBoolean("isSender", user.isSender);
                editor.putString("hasData", user.hasData);
                editor.apply();
                ImManager.login(LoginActivity.this.getApplication(), user.username);
            }
        });
    }

}
