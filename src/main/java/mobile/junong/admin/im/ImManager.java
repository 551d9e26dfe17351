package mobile.junong.admin.im;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import alnolin.lib.onecode.utils.Clog;

import com.alibaba.mobileim.IYWLoginService;
import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMCore;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.YWLoginParam;
import com.alibaba.mobileim.channel.event.IWxCallback;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.im.same.InitHelper;

/**
 * @describe IMManager
 */

public class ImManager {
    private static final String Passwrod = "xxxxxx";
    private static final String TAG = "ImManager";

    public static void initIm(Application application) {
        try {
            InitHelper.initYWSDK(application);
        } catch (Exception e) {
            //防止因为异常而引起的闪退
        }

    }

    public static YWIMKit getIMKit(Context content) {
        String userid = getUserId();
        String APP_KEY = content.getString(R.string.IM_APPKEY);
        return YWAPI.getIMKitInstance(userid, APP_KEY);
    }

    public static YWIMCore getCore(Application content){
        return getIMKit(content).getIMCore();
    }

    public static void login(Context content, final String userid) {
        String APP_KEY = content.getString(R.string.IM_APPKEY);
        YWIMKit mIMKit = YWAPI.getIMKitInstance(userid, APP_KEY);
        if (mIMKit != null) {
            IYWLoginService loginService = mIMKit.getLoginService();
            YWLoginParam loginParam = YWLoginParam.createLoginParam(userid, Passwrod);
            loginParam.setAutoLogin(true);
            loginService.login(loginParam, new IWxCallback() {
                @Override
                public void onSuccess(Object... results) {
                    Clog.e("login_im onSuccess");
                }

                @Override
                public void onProgress(int progress) {
                    Clog.e("login_im onSuccess");
                }

                @Override
                public void onError(int errCode, String description) {
                    Clog.e("login_im onError" + description);

                }
            });
            Clog.e("login_im 2");
        }
    }
    public static void logout(Context content) {
        YWIMKit imKit = getIMKit(content);
        IYWLoginService mLoginService = imKit.getLoginService();
        mLoginService.logout(new IWxCallback() {
            @Override
            public void onSuccess(Object... results) {
                Clog.e("logout_im onSuccess");
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onError(int errCode, String description) {

            }
        });
    }

    public static String getUserId() {
        mobile.junong.admin.module.User u = App.getInstance().getLoginUser();
        return u != null && u.username != null ? u.username : "";
    }

    public static void goChat(Context content, String userid) {
        String APP_KEY = content.getString(R.string.IM_APPKEY);
        YWIMKit imKit = getIMKit(content);
        Intent chattingActivityIntent = imKit.getChattingActivityIntent(userid, APP_KEY);
        content.startActivity(chattingActivityIntent);
    }
    public static void goGroup(Context content,long groupid) {
        YWIMKit imKit = getIMKit(content);
        Intent chattingActivityIntent = imKit.getTribeChattingActivityIntent(groupid);
        content.startActivity(chattingActivityIntent);
    }
    public static Fragment getFragment(Context content) {
        YWIMKit imKit = getIMKit(content);
        return imKit.getContactsFragment();
    }

    //获取会话列表的fragment
    public static Fragment getConversationFragment(Context content) {
        YWIMKit mIMKit = getIMKit(content);
        Fragment conversationFragment = mIMKit.getConversationFragment();
        conversationFragment.setHasOptionsMenu(false);
        conversationFragment.setUserVisibleHint(false);
        return conversationFragment;
    }

    public static void goConversation(Context content) {
        YWIMKit mIMKit = getIMKit(content);
        Intent intent = mIMKit.getConversationActivityIntent();
        content.startActivity(intent);
    }

    public static int getAllUnreadCount(Context context) {
        YWIMKit mIMKit = getIMKit(context);
        return mIMKit.getIMCore().getConversationService().getAllUnreadCount();
    }
}
