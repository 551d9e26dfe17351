// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): who signs in to the IM service.
package com.alibaba.mobileim;

public class YWLoginParam {
    private final String userId;
    private boolean autoLogin;

    private YWLoginParam(String userId) {
        this.userId = userId;
    }

    public static YWLoginParam createLoginParam(String userId, String password) {
        // There is no IM server to check the password against.
        return new YWLoginParam(userId);
    }

    /** Whether the service signs in again by itself after the app restarts. */
    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    String getUserId() {
        return userId;
    }
}
