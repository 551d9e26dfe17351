/*
 * Shows a report page in a WebView and turns links from that page into native screens. init builds
 * the page address from the stored hasData preference and the login user's mobileToken, loads it,
 * sets up the WebView and installs a client. When a page finishes, the client gives it a callback
 * address. It also catches app-scheme links and passes their query values to startDetailActivity,
 * which picks a screen by type. init runs from initView and again from reLoad on an API error.
 */
package mobile.junong.admin.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;

import mobile.junong.admin.App;
import mobile.junong.admin.AppConstants;
import mobile.junong.admin.R;
import mobile.junong.admin.utils.ActivityUtil;

public class MainReportFragment extends BaseFragment {

    private static final String TAG = "MainReportFragment";

    @Bind(R.id.webView)
    WebView webView;

    //显示数据的类型
    private String hasData = "";

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_report;
    }

    @Override
    public void initView() {
        init();
    }

    /**
     * Only an API_ERROR status triggers a full reload; other statuses are ignored here.
     */
    @Override
    protected void reLoad(SYSTEN_STATUS status) {
        if(status == SYSTEN_STATUS.API_ERROR){
            init();
        }
    }

    private void init() {
        // The preference defaults to "3" when unset, so without a stored value the page is
        // requested with type 3.
        hasData = App.getInstance().getSP().getString("hasData", "3");

        String url = "";
        // Value "0" loads the index page without a type parameter; any other value, e.g. "2",
        // appends &type=2 to the same address.
        if(hasData.equals("0")){//没有展示对应页面
            webView.loadUrl(AppConstants.NET_URL + "h5/index/index.jhtml?mobileToken=" + App.getInstance().getLoginUser().mobileToken);
            url = AppConstants.NET_URL + "h5/index/index.jhtml?mobileToken=" + App.getInstance().getLoginUser().mobileToken;
        }else {
            webView.loadUrl(AppConstants.NET_URL + "h5/index/index.jhtml?mobileToken=" + App.getInstance().getLoginUser().mobileToken+"&type="+hasData );
            url = AppConstants.NET_URL + "h5/index/index.jhtml?mobileToken=" + App.getInstance().getLoginUser().mobileToken+"&type="+hasData;
        }
        Log.d(TAG, "init: type=" + hasData);
        WebSettings websettings = webView.getSettings();
        websettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //获取html中宽度
        websettings.setUseWideViewPort(true);
        //支持多窗口
        websettings.setSupportMultipleWindows(true);
        //单列布局
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        websettings.setDisplayZoomControls(false);
        //支持javascript
        websettings.setJavaScriptEnabled(true);
        //允许访问文件
        websettings.setAllowFileAccess(true);
        //设置可以缩放
        websettings.setBuiltInZoomControls(true);
        //支持缩放
        websettings.setSupportZoom(true);
        //将图片调整到适合webview的大小
        websettings.setLoadWithOverviewMode(true);
        //不使用缓存
        websettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //关闭应用缓存
        websettings.setAppCacheEnabled(false);
        // Default zoom follows densityDpi: 240, DENSITY_XHIGH and DENSITY_TV get FAR, 160 gets
        // MEDIUM, 120 gets CLOSE, and any other density, e.g. 480, falls back to MEDIUM.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        Log.d("maomao", "densityDpi = " + mDensity);
        if (mDensity == 240) {
            websettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            websettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            websettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            websettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_TV) {
            websettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            websettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        // 窄列布局
        websettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("aa", "---" + url);
                Uri uri = Uri.parse(url);
                Log.d(TAG, "shouldOverrideUrlLoading: Uri: " + uri);
                boolean flag = false;
                if (uri.getScheme().equals("app")) {
                    // The season parameter becomes the time argument. Missing parameters come back
                    // as null; startDetailActivity checks type and id.
                    String type = uri.getQueryParameter("type");
                    String id = uri.getQueryParameter("id");
                    String hetongId = uri.getQueryParameter("hetongId");
                    String plantSituationId = uri.getQueryParameter("plantSituationId");
                    String time = uri.getQueryParameter("season");
                    startDetailActivity(type, id, hetongId, plantSituationId, time);
                    flag = true;
                }
                return flag;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Log.i("aa", "page finished");
                //把跳转地址传给页面中的js
                String jsUrl = "app://nongxintong/startActivity";
                webView.loadUrl("javascript:getUrlFromAndroid(\"" + jsUrl + "\")");
            }

        });
    }

    /**
     * Does nothing unless both type and id are non-empty. Type "0" opens the planting strip detail
     * with hetongId, id and season, "1" opens the user detail for id, and "2" opens the contract
     * detail; any other type opens no screen.
     */
    private void startDetailActivity(String type, String id, String hetongId, String plantSituationId, String time) {
        if(TextUtils.isEmpty(type) || TextUtils.isEmpty(id))
            return;
        Log.d(TAG, "startDetailActivity: type: " + type +
                " id: " + id + " hetongId: " + hetongId + " plantSituationId: " + plantSituationId);
        switch (type) {
            case "0"://播种详情报告
                ActivityUtil.init().goPlantingStripDetail(getActivity(),hetongId,0,id,time);
                break;
            case "1"://个人简介
                ActivityUtil.init().goUserDetailInfo(getActivity(), 0, id);
                break;
            case "2"://合同详情
                // An empty or missing hetongId is replaced by "0" before opening the contract
                // detail.
                if(!TextUtils.isEmpty(hetongId))
                    ActivityUtil.init().goContractDetail(getActivity(),hetongId,id, 0);
                else
                    ActivityUtil.init().goContractDetail(getActivity(),"0",id, 0);
                break;
            case "3":

                break;
            case "4":

                break;
        }
    }

    /**
     * Clears the WebView cache, disk files included, and its form data before the base class tears
     * the view down; the null check skips this when the field is unset.
     */
    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.clearCache(true);
            webView.clearFormData();
        }
        super.onDestroyView();
    }
}
