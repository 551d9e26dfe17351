/*
 * Second step of password recovery: it shows the mobile number from the intent, sends an SMS code
 * on open, and checks the typed code. A Runnable on the Handler counts time down from 60 once per
 * second, greying the send button with the seconds left and then restoring it. code_send only
 * starts a new send when the counter is idle. The codeId returned by sendCode is shared with
 * comm_submit, which refuses to check a code without it and on success hands mobile, codeId and
 * the code to the next screen.
 */
package mobile.junong.admin.activity;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.FilletBtView;

import com.android.volley.VolleyError;

import mobile.junong.admin.R;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.EditLineWatcher;

/**
 * 忘记密码回调验证码页面
 *
 */
public class ForgotCodeActivity extends BaseActivity {

    @Bind(R.id.code_status)
    TextView codeStatus;
    @Bind(R.id.code_send)
    FilletBtView codeSend;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.edit_code_line)
    TextView editCodeLine;

    private String codeId;
    private String mobile;


    @Override
    public int getLayoutId() {
        return R.layout.app_activity_forgot_code;
    }

    @Override
    public void initView() {
        // The number arrives as the "mobile" extra; a missing extra is formatted by String.format
        // as the text "null".
        mobile = getIntent().getStringExtra("mobile");

        editCode.addTextChangedListener(new EditLineWatcher(editCode, editCodeLine));

        codeStatus.setText(String.format("我们已经发送验证码到您的手机\n%s", mobile));

        // Sends the first code at once; time is still 60 here, so the guard in code_send passes.
        code_send();
    }

    /**
     * A time of 60 or of 0 or less means no countdown is running; values in between mean one is in
     * progress and sending is blocked.
     */
    private int time = 60;
    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The first run, posted immediately by code_send, drops 60 to 59, so the button shows
            // 59 at once and reaches the else branch about 59 seconds later.
            time--;

            if (time > 0) {
                int cc = Color.parseColor("#dddddd");
                codeSend.initColor(cc, cc, cc, Color.parseColor("#4a4a4a"));
                codeSend.setText(String.format("%s秒后重发", time));
                handler.postDelayed(this, 1000);
            } else {
                // At zero the runnable is not posted again, which ends the loop; removeCallbacks
                // also drops any pending copy.
                handler.removeCallbacks(this);

                int cc = ContextCompat.getColor(ForgotCodeActivity.this, R.color.main_show_color);
                codeSend.initColor(0, 0, cc, cc);
                codeSend.setText("发送验证码");
            }
        }
    };

    @OnClick(R.id.code_send)
    void code_send() {
        // Example: at 60 (first open) or 0 (finished or failed send) a new code is sent; at 37 the
        // click does nothing.
        if (time >= 60 || time <= 0) {
            this.time = 60;
            // Removing before posting keeps a single countdown loop, never two ticking at once.
            handler.removeCallbacks(runnable);
            handler.post(runnable);

            Http.init().sendCode(mobile, 2, this, new HttpCallBack<String>() {
                @Override
                public void onSuccess(String s) {
                    super.onSuccess(s);

                    codeId = s;
                }

                @Override
                public void onErrorBusiness() {
                    super.onErrorBusiness();

                    codeId = "";
                    // Zeroing time lets the user resend right away, and on the next tick time
                    // becomes -1, so the runnable takes the else branch and restores the button.
                    time = 0;
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    super.onErrorResponse(error);

                    codeId = "";
                    time = 0;
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so the runnable does not touch the button after the activity is
        // gone.
        handler.removeCallbacks(runnable);

        super.onDestroy();
    }


    //提交
    @OnClick(R.id.comm_submit)
    void comm_submit() {
        // The empty-code check comes first; codeId is null until sendCode answers and empty after
        // a failed send, and both count as expired.
        if (StringUtils.isEmpty(editCode.getText())) {
            UiUtil.init().toast(this, "请输入验证码");
        } else if (StringUtils.isEmpty(codeId)) {
            UiUtil.init().toast(this, "验证码已失效,请重新获取");
        } else {
            UiUtil.init().showDialog(this, true);

            Http.init().checkCode(codeId, editCode.getText().toString(), this,
                    new HttpCallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean aBoolean) {
                            super.onSuccess(aBoolean);

                            // The code text is read again here, so any edit made while the request
                            // ran is what gets passed on.
                            ActivityUtil.init().goForgotPwd(ForgotCodeActivity.this, mobile, codeId, editCode.getText().toString());
                        }
                    });
        }
    }
}
