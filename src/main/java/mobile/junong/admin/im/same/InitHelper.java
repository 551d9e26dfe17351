package mobile.junong.admin.im.same;

import android.app.Application;

import com.alibaba.mobileim.YWAPI;

import mobile.junong.admin.R;

/**
 * Starts the IM kit once, when the app starts: the kit is initialised with the app key
 * (R.string.IM_APPKEY), then the chat and conversation-list UI customisations are bound.
 */
public class InitHelper {

    public static void initYWSDK(Application application) {
        YWAPI.init(application, application.getString(R.string.IM_APPKEY));
        CustomSampleHelper.initCustom();
    }
}
