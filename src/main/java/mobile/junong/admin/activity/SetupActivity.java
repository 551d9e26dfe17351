/*
 * Settings screen that shows the installed app version and sends each settings entry to another
 * screen through ActivityUtil. getLayoutId names the layout, and initView fills in the version
 * label. All five clickable entries arrive at one onViewClicked handler that switches on the view
 * id. Logging out first asks for confirmation in a dialog.
 */
package mobile.junong.admin.activity;

import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.view.Alert;

import mobile.junong.admin.R;
import mobile.junong.admin.utils.ActivityUtil;

/**
 * 设置
 */

public class SetupActivity extends BaseActivity {

    @Bind(R.id.tv_edition)
    TextView tv_edition;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_setup;
    }

    @Override
    public void initView() {
        // The empty default and the isEmpty check below mean that neither a failed lookup nor a
        // null versionName changes the label.
        String appVersionName = "";
        PackageManager manager = getPackageManager();
        try {
            // Flags 0 requests only the basic package info, and the package queried is this app's
            // own, so NameNotFoundException is only logged.
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            appVersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if(!TextUtils.isEmpty(appVersionName)){
            // The version is shown wrapped in parentheses.
            tv_edition.setText("("+appVersionName+")");
        }

    }

    @OnClick({R.id.btn_pwd, R.id.btn_user_info, R.id.btn_about, R.id.lin_zx,R.id.btn_login_out})
    public void onViewClicked(View view) {
        // One handler serves all five ids; an id not listed here falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_pwd://修改密码
                ActivityUtil.init().goSetupPwdActivity(this);
                break;
            case R.id.btn_user_info://用户信息
                ActivityUtil.init().goSetupUserActivity(this);
                break;
            case R.id.btn_about://关于我们
                ActivityUtil.init().goAboutActivity(this);
                break;
            case R.id.lin_zx:
                ActivityUtil.init().goZxActivity(this);
                break;
            case R.id.btn_login_out://退出
                // Logout goes through a confirmation dialog: the left button only dismisses it,
                // and the right one passes this activity to goLoginOut. The switch breaks right
                // after the dialog is shown, so the logout itself happens later, in the dialog's
                // callback.
                new Alert.Builder(this).setMessage("确定退出吗?").setLeftButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setRightButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // SetupActivity.this is needed because plain this inside the listener is
                        // the listener object.
                        ActivityUtil.init().goLoginOut(SetupActivity.this);
                    }
                }).createShow();
                break;
        }
    }
}
