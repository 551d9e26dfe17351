/*
 * Settings screen for the logged-in user: shows the stored name and avatar and routes each
 * settings row to its action. Changing the avatar runs as a chain. user_head_lay starts picking a
 * picture, onImageSelect uploads it, and OnLoadSuccess registers the first uploaded URL with
 * addMemberImages_1. On success, the stored user and the avatar view are updated and a refresh
 * event is posted. Password change and logout are handed to ActivityUtil.
 */
package mobile.junong.admin.activity;

import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.AlertEdit;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.module.User;
import mobile.junong.admin.module.agriculture.ImageandvideoBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.same.video.SamePictureActivity;
import mobile.junong.admin.service.QTokenType;
import mobile.junong.admin.utils.ActivityUtil;

import org.simple.eventbus.EventBus;

public class SettingActivity extends SamePictureActivity {

    @Bind(R.id.user_head)
    SimpleDraweeView userHead;
    @Bind(R.id.user_name)
    TextView userName;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_setting;
    }

    @Override
    public void initView() {
        // With no stored user, both views keep their layout defaults.
        User u = App.getInstance().getLoginUser();
        if (u != null) {
            userName.setText(u.username);
            ImageShow.loadHead(userHead, u.headPortrait);
        }
    }

    @OnClick(R.id.user_head_lay)
    void user_head_lay() {//更换头像
        // Starts picture selection in SamePictureActivity; the chosen image comes back through
        // onImageSelect.
        goImage(1);
    }

    @OnClick(R.id.user_name_lay)
    void user_name_lay() {//修改昵称
        // The dialog starts with the name currently shown.
        new AlertEdit.Builder(this).setHint(userName.getText().toString(), "请输入昵称(1-10字)", true, false)
                .setButton("确定", "取消", new AlertEdit.OnSubimtListener() {
                    @Override
                    public void onSubmit(String text) {
                        // Accepts 1 to 10 characters: "" or an 11-character entry only shows the
                        // toast. Accepted text replaces the displayed name.
                        if (text.length() > 0 && text.length() <= 10) {
                            userName.setText(text);
                        } else {
                            UiUtil.init().toast(SettingActivity.this, "请输入昵称(1-10字)");
                        }
                    }
                }).createShow();
    }

    @OnClick(R.id.login_set)
    void login_set() {//登录密码设置

    }

    @OnClick(R.id.btn_pwd)
    void login_pwd() {//登录密码
        ActivityUtil.init().goForgotMobile(this);
    }

    @OnClick(R.id.mobile_set)
    void mobile_set() {//手机号码设置

    }

    @OnClick(R.id.buy_pwd)
    void buy_pwd() {//支付密码

    }

    @OnClick(R.id.login_out)
    void loginOut() {//退出

        ActivityUtil.init().goLoginOut(this);
    }

    @Override
    public QTokenType getQToken() {
        // Returns QTokenType.logimage as this screen's token type.
        return QTokenType.logimage;
    }

    @Override
    public void onImageSelect(LocalMedia media) {
        super.onImageSelect(media);
        // Upload starts as soon as an image is picked, with no confirm step; completion arrives in
        // OnLoadSuccess.
        upLoad();//上传图片
    }

    @Override
    public void OnLoadSuccess(boolean isSuccess, final List<String> imgUrls, List<ImageandvideoBean> videoUrls) {
        // A failed upload ends the chain here silently: no dialog, no request and no message.
        if (isSuccess) {//图片上传成功
            UiUtil.init().showDialog(this, true);
            //添加会员图片
            Http.init().addMemberImages_1(0, imgUrls, this, new HttpCallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    super.onSuccess(result);
                    // Only the first uploaded URL becomes the avatar. The stored user, if one
                    // exists, is saved so later reads of the user see the new head image.
                    User user = App.getInstance().getLoginUser();
                    // imgUrls.get(0) requires at least one uploaded URL; an empty list would throw
                    // here.
                    ImageShow.loadHead(userHead, imgUrls.get(0));
                    if (user != null) {
                        user.headPortrait = imgUrls.get(0);
                        App.getInstance().saveUser(user);
                    }
                    Toast.makeText(getApplicationContext(), "更新成功", Toast.LENGTH_SHORT).show();
                    // Posts the payload "update" under the tag "mobile.junong.admin.user.refresh";
                    // only subscribers registered for that exact tag receive it.
                    EventBus.getDefault().post("update", "mobile.junong.admin.user.refresh");//通知我的页面进行刷新
                }
            });
        }
    }


}
