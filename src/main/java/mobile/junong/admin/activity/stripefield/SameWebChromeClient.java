package mobile.junong.admin.activity.stripefield;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * The chrome client of the app's map pages (BaseWebViewActivity): the pages turn geolocation on, so
 * a page that asks for the position is given it.
 */
public class SameWebChromeClient extends WebChromeClient {

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }
}
