/*
 * Registration screen: the user enters a mobile number, requests a verification code, then enters
 * the code and a password and submits. code_send starts a 60-second countdown on a main-thread
 * Handler and asks the server for a code. The server's reply is kept in codeId and sent with the
 * register request from comm_submit. Any edit to the three inputs hides the status line, and
 * comm_submit shows it again with the first failed check. A successful registration hands the
 * returned User to loginEnd.
 */
package mobile.junong.admin.activity;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.FilletBtView;

import com.android.volley.VolleyError;

import mobile.junong.admin.R;
import mobile.junong.admin.module.User;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.EditLineWatcher;

public class RegisterActivity extends BaseActivity {
    @Bind(R.id.edit_mobile)
    EditText editMobile;
    @Bind(R.id.edit_mobile_line)
    TextView editMobileLine;
    @Bind(R.id.code_send)
    FilletBtView codeSend;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.edit_code_line)
    TextView editCodeLine;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.edit_pwd_show)
    ImageView editPwdShow;
    @Bind(R.id.edit_pwd_line)
    TextView editPwdLine;
    @Bind(R.id.edit_status)
    TextView editStatus;
    /**
     * Set from a successful sendCode reply and reset to "" when the request fails; comm_submit
     * refuses to register while it is null or empty.
     */
    private String codeId;
    /**
     * One watcher is shared by all three inputs, so typing in any of them hides a previously shown
     * error.
     */
    private TextWatcher statusTW = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            setVis(editStatus, false);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_register;
    }

    @Override
    public void initView() {
        editMobile.addTextChangedListener(new EditLineWatcher(editMobile, editMobileLine));
        editCode.addTextChangedListener(new EditLineWatcher(editCode, editCodeLine));
        editPwd.addTextChangedListener(new EditLineWatcher(editPwd, editPwdLine));
        editMobile.addTextChangedListener(statusTW);
        editCode.addTextChangedListener(statusTW);
        editPwd.addTextChangedListener(statusTW);
        // The status line starts hidden until comm_submit finds an error.
        setVis(editStatus, false);
    }

    /**
     * Seconds left before another code may be requested; 60 means no countdown has ticked yet and
     * 0 or below means it has ended.
     */
    private int time = 60;
    private Handler handler = new Handler();
    /**
     * Each tick decrements time and reposts itself after one second while time stays positive.
     * Tracing a normal run: 60 becomes 59 on the first tick and shows "59秒后重发"; the tick that
     * reaches 0 restores the button's colours and text. An error callback setting time to 0 makes
     * the next tick produce -1, which takes the restore branch early.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time > 0) {
                int cc = Color.parseColor("#dddddd");
                codeSend.initColor(cc, cc, cc, Color.parseColor("#4a4a4a"));
                codeSend.setText(String.format("%s秒后重发", time));
                handler.postDelayed(this, 1000);
            } else {
                handler.removeCallbacks(this);
                int cc = ContextCompat.getColor(RegisterActivity.this, R.color.main_show_color);
                codeSend.initColor(0, 0, cc, cc);
                codeSend.setText("发送验证码");
            }
        }
    };

    @OnClick(R.id.code_send)
    void code_send() {
        if (StringUtils.isMobile(editMobile.getText())) {
            // A new request is accepted only when no countdown is running, that is, before the
            // first tick or after the count has reached zero.
            if (time >= 60 || time <= 0) {
                time = 60;
                // Removing pending ticks before posting keeps a single chain of ticks running, so
                // the count drops one per second and not faster.
                handler.removeCallbacks(runnable);
                handler.post(runnable);
                Http.init().sendCode(editMobile.getText().toString(), 1, this, new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String demo) {
                        super.onSuccess(demo);
                        codeId = demo;
                    }

                    @Override
                    public void onErrorBusiness() {
                        super.onErrorBusiness();
                        codeId = "";
                        // Zeroing time ends the countdown on the next tick, so the user can ask
                        // for a code again at once.
                        time = 0;
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        super.onErrorResponse(volleyError);
                        codeId = "";
                        time = 0;
                    }
                });
            }
        } else {
            UiUtil.init().toast(this, "请输入手机号");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no tick touches codeSend after the activity is destroyed.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @OnClick(R.id.edit_pwd_show)
    void edit_pwd_show() {
        // The two flags have disjoint bits, so adding them equals OR-ing them. Any input type
        // other than masked text switches to masked, and masked switches to visible; the icon is
        // set to match each state.
        if (editPwd.getInputType() != (InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT)) {
            editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
            editPwdShow.setImageResource(R.drawable.app_register_pwd_hint);
        } else {
            editPwd.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            editPwdShow.setImageResource(R.drawable.app_register_pwd_show);
        }
    }

    @OnClick(R.id.register_hint)
    void register_hint() {
    }

    @OnClick(R.id.comm_submit)
    void comm_submit() {
        // b records whether a message was written; the final setVis shows the status line only in
        // that case and hides it when a request was sent.
        boolean b = false;
        if (!StringUtils.isMobile(editMobile.getText())) {
            editStatus.setText("请输入正确手机号");
            b = true;
        } else if (StringUtils.isEmpty(editCode.getText())) {
            editStatus.setText("请输入验证码");
            b = true;
        } else if (StringUtils.isEmpty(editPwd.getText()) || editPwd.getText().length() < 6) {
            editStatus.setText("请输入6位以上密码");
            b = true;
        } else {
            // An empty codeId means no code request has succeeded, so the entered code could not
            // be matched.
            if (StringUtils.isEmpty(codeId)) {
                editStatus.setText("验证码无效");
                b = true;
            } else {
                UiUtil.init().showDialog(this, true);
                Http.init().register(editMobile.getText().toString(), editPwd.getText().toString(), codeId, editCode.getText().toString(), this, new HttpCallBack<User>() {
                    @Override
                    public void onSuccess(User demo) {
                        super.onSuccess(demo);
                        ActivityUtil.init().loginEnd(RegisterActivity.this, demo);
                    }

                });
            }
        }
        setVis(editStatus, b);
    }
}
