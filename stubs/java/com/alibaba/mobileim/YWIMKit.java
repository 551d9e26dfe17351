// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): one user's kit: sign-in, data, and the kit's
// screens (fragments showing empty lists; intents opening the plain stand-in screen kit.IMStandInActivity).
package com.alibaba.mobileim;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.kit.IMStandInActivity;
import com.alibaba.mobileim.kit.OpenConversationFragment;
import com.alibaba.mobileim.ui.contact.ContactsFragment;

public class YWIMKit {
    private final String userId;
    private final YWIMCore core = new YWIMCore();
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean loggedIn;

    private final IYWLoginService loginService = new IYWLoginService() {
        @Override
        public void login(final YWLoginParam param, final IWxCallback callback) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (param == null || param.getUserId() == null || param.getUserId().length() == 0) {
                        if (callback != null) {
                            callback.onError(-1, "no user id");
                        }
                        return;
                    }
                    // No IM server: the sign-in is accepted as it is.
                    loggedIn = true;
                    if (callback != null) {
                        callback.onSuccess(param.getUserId());
                    }
                }
            });
        }

        @Override
        public void logout(final IWxCallback callback) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    loggedIn = false;
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        }
    };

    YWIMKit(String userId, String appKey) {
        this.userId = userId;
    }

    public IYWLoginService getLoginService() {
        return loginService;
    }

    public YWIMCore getIMCore() {
        return core;
    }

    /** The conversation list (empty: there is no IM server). */
    public Fragment getConversationFragment() {
        return new OpenConversationFragment();
    }

    /** The contact list (empty: there is no IM server). */
    public ContactsFragment getContactsFragment() {
        return new ContactsFragment();
    }

    /** Opens the chat with one user. */
    public Intent getChattingActivityIntent(String targetUserId, String targetAppKey) {
        return IMStandInActivity.intent(YWAPI.context(), IMStandInActivity.KIND_CHAT, targetUserId, userId, loggedIn);
    }

    /** Opens the chat of a group. */
    public Intent getTribeChattingActivityIntent(long tribeId) {
        return IMStandInActivity.intent(YWAPI.context(), IMStandInActivity.KIND_TRIBE, String.valueOf(tribeId), userId, loggedIn);
    }

    /** Opens the conversation list. */
    public Intent getConversationActivityIntent() {
        return IMStandInActivity.intent(YWAPI.context(), IMStandInActivity.KIND_CONVERSATIONS, null, userId, loggedIn);
    }
}
