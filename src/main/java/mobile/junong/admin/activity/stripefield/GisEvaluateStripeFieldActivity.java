package mobile.junong.admin.activity.stripefield;

import android.net.Uri;
import android.text.TextUtils;

import mobile.junong.admin.App;
import mobile.junong.admin.AppConstants;
import mobile.junong.admin.activity.mine.BaseWebViewActivity;

/**
 * GIS page of one strip (大户档案 → GIS icon): the server's GIS map page centred on the strip,
 * showing the strips whose numbers it is given. Links in the page ("app:" scheme) are handled by
 * SameWebViewClient, set up by BaseWebViewActivity.
 * Extras: "stripNumbers", "centryLat", "centryLng" (see ActivityUtil.goGISEvaluateStripeFieldActivity).
 */
public class GisEvaluateStripeFieldActivity extends BaseWebViewActivity {

    @Override
    protected void initWebOther() {
        super.initWebOther();
        String stripNumbers = getIntent().getStringExtra("stripNumbers");
        String centryLat = getIntent().getStringExtra("centryLat");
        String centryLng = getIntent().getStringExtra("centryLng");
        // A strip without a measured centre is shown around the device's own position.
        if (TextUtils.isEmpty(centryLat) || TextUtils.isEmpty(centryLng)) {
            centryLat = String.valueOf(getLatitude());
            centryLng = String.valueOf(getLongitude());
        }
        webView.loadUrl(AppConstants.NET_URL + "resources/gis/map/strip_msg.html?mobileToken="
                + App.getInstance().getLoginUser().mobileToken
                + "&stripNumbers=" + Uri.encode(stripNumbers != null ? stripNumbers : "")
                + "&longtitude=" + centryLng + "&latitude=" + centryLat);
    }
}
