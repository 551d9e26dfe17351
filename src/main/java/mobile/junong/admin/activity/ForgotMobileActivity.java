/*
 * First step of password recovery: the user types a phone number, which must pass
 * StringUtils.isMobile. The user then confirms it in a dialog before the code screen opens with
 * that number. The input is attached to its underline view through an EditLineWatcher.
 */
package mobile.junong.admin.activity;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.Alert;

import mobile.junong.admin.R;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.EditLineWatcher;

/**
 * 忘记密码手机验证
 */
public class ForgotMobileActivity extends BaseActivity {

    @Bind(R.id.edit_mobile)
    EditText editMobile;
    @Bind(R.id.edit_mobile_line)
    TextView editMobileLine;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_forgot_mobile;
    }

    @Override
    public void initView() {
        editMobile.addTextChangedListener(new EditLineWatcher(editMobile, editMobileLine));
    }


    //提交
    @OnClick(R.id.comm_submit)
    void comm_submit() {
        // An invalid number only shows a toast and never opens the dialog; the cancel button has
        // no listener attached.
        if (StringUtils.isMobile(editMobile.getText())) {
            new Alert.Builder(this).setMessage(String.format("是否确认将验证码短信发送到这个手机号：%s",
                    editMobile.getText().toString()))
                    .setLeftButton("取消", null)
                    .setRightButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The number is read again when confirm is pressed, not taken from
                            // when the dialog opened.
                            ActivityUtil.init().goForgotCode(ForgotMobileActivity.this, editMobile.getText().toString());
                        }
                    })
                    .createShow();
        } else {
            UiUtil.init().toast(this, "请输入正确的手机号");
        }
    }
}
