/*
 * User profile screen. It fills its fields from the login user held by App, saves a new phone and
 * email, and replaces the avatar. Tapping the avatar calls goImage(1) from SamePictureActivity.
 * The chosen image comes back through onImageSelect, which calls upLoad, and the upload result
 * arrives in OnLoadSuccess. A successful upload sets the avatar URL on the server, calls onsu to
 * fetch the user again and store the new picture, and posts an EventBus event tagged
 * mobile.junong.admin.user.refresh.
 */
package mobile.junong.admin.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import com.alibaba.fastjson.JSONObject;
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

import org.simple.eventbus.EventBus;

public class SetupUserActivity extends SamePictureActivity {
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.btn_submit)
    FilletBtView btnSubmit;
    @Bind(R.id.user_head)
    SimpleDraweeView userHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.ed_phone)
    EditText edPhone;
    @Bind(R.id.ed_email)
    EditText edEmail;
    @Bind(R.id.tv_factroy)
    TextView tvFactroy;
    @Bind(R.id.tv_position)
    TextView tvPosition;

    /**
     * Taken from App.getLoginUser in initView and null if no user is logged in. The submit handler
     * writes the saved phone and email into it.
     */
    User user;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_setup_user;
    }

    @Override
    public void initView() {
        user = App.getInstance().getLoginUser();
        // With no logged-in user the views keep what the layout gave them, and the screen still
        // opens.
        if (user != null) {
            tvName.setText(user.username);
            edPhone.setText(user.mobile);
            tvFactroy.setText(user.abbreviation);
            tvPosition.setText(user.post);
            edEmail.setText(user.email);
            ImageShow.loadHead(userHead, user.headPortrait);
        }
    }

    @Override
    public void onImageSelect(LocalMedia url) {
        super.onImageSelect(url);
        upLoad();
    }

    /**
     * Reloads the user from the server after an avatar change. The fetched user is shown and then
     * stored as the login user, along with its permission type. Nothing is stored when the reply
     * is null or no user is currently logged in.
     */
    public void onsu() {
        Http.init().getAgrMessage(SetupUserActivity.this, new HttpCallBack<User>() {
            @Override
            public void onSuccess(User json) {
                super.onSuccess(json);
                if (json != null) {
                    ImageShow.loadHead(userHead, json.headPortrait);
                    User lu = App.getInstance().getLoginUser();
                    if (lu != null) {
                        // The current mobileToken is copied onto the fetched record before saving
                        // json, so the stored user keeps the current token.
                        json.mobileToken = lu.mobileToken;
                        lu.headPortrait = json.headPortrait;
                        App.getInstance().saveUser(json);
                        App.getInstance().savePermissionsType(json.type);
                    }
                }
            }
        });
    }

    @Override
    public void OnLoadSuccess(boolean isSuccess, List<String> urls, List<ImageandvideoBean> videos) {
        if (isSuccess) {//成功
            final String url = urls.get(0);
            Http.init().updateAgricultureLogo(url, this, new HttpCallBack<Boolean>() {
                @Override
                public void onSuccess(Boolean one) {
                    super.onSuccess(one);
                    // The avatar is shown from what onsu fetches, not from url directly, so the
                    // picture reflects what the server returns.
                    onsu();
                    Toast.makeText(getApplicationContext(), "更新成功", Toast.LENGTH_SHORT).show();
                    // Posts the string "update" under this tag, so subscribers registered for the
                    // tag can react to the change.
                    EventBus.getDefault().post("update", "mobile.junong.admin.user.refresh");
                }
            });
        }
    }

    @Override
    public QTokenType getQToken() {
        return QTokenType.logimage;
    }

    @OnClick({R.id.btn_submit, R.id.user_head})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Both values are trimmed and made final so the callback can use them. Only the
                // phone is required, so an empty email is sent as it is.
                final String phone = edPhone.getText().toString().trim();
                final String email = edEmail.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getApplicationContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    // A progress dialog is shown while the update request runs.
                    UiUtil.init().showDialog(this, false);
                    Http.init().updatePersonalInformation(phone, email, this, new HttpCallBack<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject one) {
                            super.onSuccess(one);
                            // The local copy changes only after the server accepts the update. It
                            // is then saved, if one exists, and the screen closes.
                            if (user != null) {
                                user.mobile = phone;
                                user.email = email;
                                App.getInstance().saveUser(user);
                            }
                            Toast.makeText(getApplicationContext(), "修改成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }
                break;
            case R.id.user_head:
                // Starts image picking in the base class with argument 1; the chosen image returns
                // through onImageSelect.
                goImage(1);
                break;
        }
    }
}
