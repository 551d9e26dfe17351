/*
 * Password change screen. On submit it checks that the old, new and confirmation fields are filled
 * and that the new and confirmation values match after trimming. It then sends the old and
 * confirmation passwords to the server. A reply with status 300 shows the server's msg as a toast.
 * Any other reply clears a stored preference entry and shows a dialog whose button leads to the
 * login screen.
 */
package mobile.junong.admin.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.Alert;
import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import com.alibaba.fastjson.JSONObject;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;

//修改密码
public class SetupPwdActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.btn_submit)
    FilletBtView btnSubmit;
    @Bind(R.id.ed_old_pwd)
    EditText edOldPwd;
    @Bind(R.id.ed_new_pwd)
    EditText edNewPwd;
    @Bind(R.id.ed_sub_pwd)
    EditText edSubPwd;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_setup_pwd;
    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The checks run in field order and stop at the first failure, so each tap shows at most
        // one toast.
        if (StringUtils.isEmpty(edOldPwd.getText())) {
            UiUtil.init().toast(SetupPwdActivity.this, "请填写原密码");
            return;
        }
        if (StringUtils.isEmpty(edNewPwd.getText())) {
            UiUtil.init().toast(SetupPwdActivity.this, "请填写新密码");
            return;
        }
        if (StringUtils.isEmpty(edSubPwd.getText())) {
            UiUtil.init().toast(SetupPwdActivity.this, "请填写确认密码");
            return;
        }
        // The comparison uses trimmed text, so "abc " and "abc" count as equal, and the trimmed
        // values are what gets sent.
        if (!edNewPwd.getText().toString().trim().equals(edSubPwd.getText().toString().trim())) {
            UiUtil.init().toast(SetupPwdActivity.this, "新密码和确认密码不一致");
            return;
        }
        // A progress dialog is shown while the request runs.
        UiUtil.init().showDialog(this, true);
        // The confirmation value is sent as the new password; the match check above guarantees it
        // equals the new-password field after trimming.
        Http.init().modifyPassword(edOldPwd.getText().toString().trim(), edSubPwd.getText().toString().trim(), this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                super.onSuccess(json);
                // Only status "300" is treated as failure; every other status takes the success
                // branch.
                if(json.getString( "status" ).equals( "300" )){
                    UiUtil.init().toast(getApplicationContext(),json.getString( "msg" ));
                }else {
                    // On success, the value stored under key 2b_sb is overwritten with an empty
                    // string before the user is sent to log in again. apply writes it in the
                    // background.
                    SharedPreferences.Editor editor = App.getInstance().getSP().edit();
                    editor.putString("2b_sb", "");
                    editor.apply();
                    // Only a right button is set, and its click passes this activity to goLogin.
                    new Alert.Builder(SetupPwdActivity.this).setMessage("密码修改成功,请重新登录").setRightButton("知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityUtil.init().goLogin(SetupPwdActivity.this);
                        }
                    }).createShow();
                }

            }
        });
    }
}
