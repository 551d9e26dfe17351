/*
 * Final step of password recovery: it takes mobile, codeId and code from the intent, lets the user
 * type a new password twice, and sends all four values to forgotPwd. Each show/hide icon toggles
 * only its own field between hidden and visible password input. On success the stored "2b_sb"
 * preference is blanked and a dialog leads to the login screen.
 */
package mobile.junong.admin.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.Alert;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.EditLineWatcher;

/**
 * 忘记密码页面
 *
 */
public class ForgotPwdActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.edit_pwd_show)
    ImageView editPwdShow;
    @Bind(R.id.edit_pwd_line)
    TextView editPwdLine;
    @Bind(R.id.edit_pwd_s)
    EditText editPwdS;
    @Bind(R.id.edit_pwd_s_show)
    ImageView editPwdSShow;
    @Bind(R.id.edit_pwd_s_line)
    TextView editPwdSLine;

    private String mobile;
    private String codeId;
    private String code;


    @Override
    public int getLayoutId() {
        return R.layout.app_activity_forgot_pwd;
    }

    @Override
    public void initView() {
        // All three extras come from the previous screen and none is checked here, so a missing
        // one is passed to forgotPwd as null.
        mobile = getIntent().getStringExtra("mobile");
        codeId = getIntent().getStringExtra("codeId");
        code = getIntent().getStringExtra("code");

        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int action) {
                // Only action 1 is handled, as back; any other title action is ignored.
                if (action == 1) {
                    onBackPressed();
                }
            }
        });

        editPwd.addTextChangedListener(new EditLineWatcher(editPwd, editPwdLine));
        editPwdS.addTextChangedListener(new EditLineWatcher(editPwdS, editPwdSLine));
    }


    @OnClick(R.id.edit_pwd_show)
    void edit_pwd_show() {
        // 129 is TYPE_CLASS_TEXT (1) | TYPE_TEXT_VARIATION_PASSWORD (128), the hidden state; any
        // other type, such as visible password 145, switches to hidden, and only 129 switches to
        // visible.
        if (editPwd.getInputType() != 129) {
            editPwd.setInputType(android.text.InputType.TYPE_CLASS_TEXT
                    | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
            // The hint icon goes with the hidden state and the show icon with the visible one.
            editPwdShow.setImageResource(R.drawable.app_register_pwd_hint);
        } else {
            editPwd.setInputType(android.text.InputType.TYPE_CLASS_TEXT
                    | android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editPwdShow.setImageResource(R.drawable.app_register_pwd_show);
        }
    }

    @OnClick(R.id.edit_pwd_s_show)
    void edit_pwd_s_show() {
        // Same toggle as edit_pwd_show, applied to the confirmation field and its own icon.
        if (editPwdS.getInputType() != 129) {
            editPwdS.setInputType(android.text.InputType.TYPE_CLASS_TEXT
                    | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
            editPwdSShow.setImageResource(R.drawable.app_register_pwd_hint);
        } else {
            editPwdS.setInputType(android.text.InputType.TYPE_CLASS_TEXT
                    | android.text.InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editPwdSShow.setImageResource(R.drawable.app_register_pwd_show);
        }
    }


    //提交
    @OnClick(R.id.comm_submit)
    void submit() {
        // Checks run in order: the first field needs at least 6 characters, then the second does,
        // then the two must match; "abc123" and "abc124" pass both length checks and fail on the
        // match, sharing the second message.
        if (StringUtils.isEmpty(editPwd.getText())
                || editPwd.getText().length() < 6) {
            UiUtil.init().toast(this, "请输入6位以上密码");
        } else if (StringUtils.isEmpty(editPwdS.getText())
                || editPwdS.getText().length() < 6) {
            UiUtil.init().toast(this, "请确认密码");
        } else if (!StringUtils.equals(editPwd.getText().toString(),
                editPwdS.getText().toString())) {
            UiUtil.init().toast(this, "请确认密码");
        } else {
            UiUtil.init().showDialog(this, true);

            Http.init().forgotPwd(mobile, editPwd.getText().toString(), codeId, code,
                    this, new HttpCallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            super.onSuccess(aBoolean);

                            // On success the saved "2b_sb" value is overwritten with an empty
                            // string; apply writes it without blocking.
                            SharedPreferences.Editor editor = App.getInstance().getSP().edit();
                            editor.putString("2b_sb", "");
                            editor.apply();

                            new Alert.Builder(ForgotPwdActivity.this)
                                    .setMessage("密码修改成功,请重新登录")
                                    .setRightButton("知道了", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Login opens only when the dialog button is pressed.
                                            ActivityUtil.init().goLogin(ForgotPwdActivity.this);
                                        }
                                    }).createShow();
                        }
                    });
        }
    }
}
