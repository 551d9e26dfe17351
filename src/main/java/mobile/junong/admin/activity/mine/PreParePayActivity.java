/*
 * Shows a prepayment web page: initView configures the WebView, then loginforTC requests a mobile
 * token. On success, the advance-charge page loads with that token. On a network or business
 * error, the login page loads with the user's username instead.
 */
package mobile.junong.admin.activity.mine;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.VolleyError;

import mobile.junong.admin.App;
import mobile.junong.admin.AppConstants;
import mobile.junong.admin.R;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

public class PreParePayActivity extends BaseActivity {

    @Bind(R.id.web_view)
    WebView web_view;

    private void init() {
        WebSettings webSettings = web_view.getSettings();

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // A wide viewport together with overview mode lays the page out at its declared width and
        // starts it zoomed out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Pinch zoom stays available through the built-in zoom support, while the on-screen zoom
        // buttons are hidden.
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);

        web_view.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an outside browser.
        web_view.setWebViewClient(new WebViewClient());

        Http.init().loginforTC(this, new HttpCallBack<JSONObject>() {

            @Override
            public void onSuccess(JSONObject object) {
                super.onSuccess(object);
                // The token from the loginforTC response, not the stored login user's, is placed
                // in the page URL.
                web_view.loadUrl(AppConstants.NET_URL + "h5/advance_charge/advance_charge.jhtml?mobileToken=" + object.getString("mobileToken"));
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                // Both error paths load the same login page, so a failed token request still shows
                // the user a page.
                web_view.loadUrl(AppConstants.NET_URL + "h5/login/login.jhtml?username=" + App.getInstance().getLoginUser().username);
            }

            @Override
            public void onErrorBusiness() {
                super.onErrorBusiness();
                web_view.loadUrl(AppConstants.NET_URL + "h5/login/login.jhtml?username=" + App.getInstance().getLoginUser().username);

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_pare_pay;
    }

    @Override
    public void initView() {
        init();
    }
}
