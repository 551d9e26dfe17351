package mobile.junong.admin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;

import org.simple.eventbus.EventBus;

import alnolin.lib.onecode.utils.DensityUtil;
import mobile.junong.admin.im.ImManager;
import mobile.junong.admin.module.User;
import mobile.junong.admin.utils.ActivityHelper;
import mobile.junong.admin.utils.ActivityUtil;

/**
 * The application. Keeps the logged-in user (as JSON in the "app_main" preferences) and starts, once per process,
 * what the rest of the code uses without starting it: Fresco, the IM kit, the activity list and the display metrics.
 */
public class App extends Application {

    private static final String TAG = "App";
    private static final String SP_NAME = "app_main";
    private static final String SP_USER = "user";
    private static final String SP_PERMISSIONS_TYPE = "permissionsType";

    private static App instance;

    /** Where the phone is; shown by the weather screen. Empty until a location fix fills them. */
    public String locationProvince = "";
    public String locationCity = "";
    public String locationDistrict = "";

    private User user;
    private boolean userRead;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        try {
            // Robolectric gives no native library folder: SoLoader then has to run in its test mode.
            if ("robolectric".equals(Build.FINGERPRINT)) {
                SoLoader.setInTestMode();
            }
            Fresco.initialize(this);
        } catch (Throwable e) {
            Log.e(TAG, "Fresco", e);
        }
        DensityUtil.init(this);
        ActivityHelper.init(this);
        ImManager.initIm(this);
    }

    public SharedPreferences getSP() {
        return getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Stores the user (null logs out) and tells the screens that show it (tag User.EVENT_SAVE; the subscribers take
     * a String and read the user back with getLoginUser, so the user's id is posted).
     */
    public void saveUser(User u) {
        user = u;
        userRead = true;
        getSP().edit().putString(SP_USER, u == null ? "" : JSON.toJSONString(u)).apply();
        EventBus.getDefault().post(u != null && u.id != null ? u.id : "", User.EVENT_SAVE);
    }

    /** The stored user, or null when nobody has logged in. */
    public User getLoginUser() {
        if (!userRead) {
            String json = getSP().getString(SP_USER, "");
            try {
                user = json == null || json.length() == 0 ? null : JSON.parseObject(json, User.class);
            } catch (Exception e) {
                Log.e(TAG, "stored user", e);
                user = null;
            }
            userRead = true;
        }
        return user;
    }

    public boolean isLogin() {
        User u = getLoginUser();
        return u != null && u.isLogin();
    }

    /** True when a user is logged in; otherwise opens the login screen from the activity and returns false. */
    public boolean checkLogin(Activity activity) {
        if (isLogin()) {
            return true;
        }
        if (activity != null) {
            ActivityUtil.init().goLogin(activity);
        }
        return false;
    }

    /** The user's permission type (a number as text, "0" when none was stored). */
    public String getPermissionsType() {
        String type = getSP().getString(SP_PERMISSIONS_TYPE, "");
        return type == null || type.trim().length() == 0 ? "0" : type.trim();
    }

    public void savePermissionsType(String type) {
        getSP().edit().putString(SP_PERMISSIONS_TYPE, type == null ? "" : type).apply();
    }
}
