/*
 * Shows the GIS map page in the inherited web view, passing the login user's mobile token and the
 * current longitude and latitude as query parameters.
 */
package mobile.junong.admin.activity.mine;

import mobile.junong.admin.App;
import mobile.junong.admin.AppConstants;

public class GisManageMentActivity extends BaseWebViewActivity{
    @Override
    protected void initWebOther() {
        super.initWebOther();
        webView.loadUrl(AppConstants.NET_URL + "resources/gis/map/center_msg.html?mobileToken=" + App.getInstance().getLoginUser().mobileToken + "&longtitude=" + getLongitude() + "&latitude=" + getLatitude());

    }
}
