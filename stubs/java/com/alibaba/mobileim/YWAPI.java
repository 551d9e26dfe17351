// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): the kit's entry point. There is no IM server
// here: sign-in always succeeds, there are no conversations or contacts, and the chat screens are a plain
// stand-in screen (kit.IMStandInActivity).
package com.alibaba.mobileim;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class YWAPI {
    private static Context appContext;
    private static final Map<String, YWIMKit> KITS = new HashMap<>();

    private YWAPI() {
    }

    /** Sets the kit up for the app; call once, when the app starts, before getIMKitInstance. */
    public static synchronized void init(Application application, String appKey) {
        YWAPI.appContext = application.getApplicationContext();
    }

    /** The kit of one user of one app (the same object for the same pair). */
    public static synchronized YWIMKit getIMKitInstance(String userId, String appKey) {
        String key = userId + "\u0000" + appKey;
        YWIMKit kit = KITS.get(key);
        if (kit == null) {
            kit = new YWIMKit(userId, appKey);
            KITS.put(key, kit);
        }
        return kit;
    }

    /** The app context given to init; the kit's intents need it. */
    static synchronized Context context() {
        if (appContext == null) {
            throw new IllegalStateException("YWAPI.init(application, appKey) was not called");
        }
        return appContext;
    }
}
