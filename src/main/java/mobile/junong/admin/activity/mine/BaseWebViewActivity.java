/*
 * Hosts a page in a WebView while a Baidu location client reports the device position, which page
 * script can read back through bridge methods. initView creates and starts the client, configures
 * the WebView, checks whether the GPS provider is on and shows a dialog through UiUtil. The first
 * location callback cancels that dialog and runs the initWebOther hook for subclasses. The latest
 * fix is kept in bdLocation and turned into converted coordinates, address text, or city, province
 * and district strings on demand. Location updates stop on destroy or when the page calls
 * closegis.
 */
package mobile.junong.admin.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import mobile.junong.admin.R;
import mobile.junong.admin.activity.stripefield.SameWebChromeClient;
import mobile.junong.admin.activity.stripefield.SameWebViewClient;
import mobile.junong.admin.utils.GPSUtil;

/**
 * @desc 使用百度定位的WebView页面基类
 */
public class BaseWebViewActivity extends BaseActivity implements BDLocationListener {
    //定位
    protected LocationClient locationClient;
    /**
     * Bound through ButterKnife to the webview id; initWeb and onKeyDown dereference it directly.
     */
    @Bind(R.id.webview)
    protected WebView webView;
    /**
     * Holds this activity so initGPS and the anonymous dialog callback can use it as the Context.
     */
    protected BaseWebViewActivity mContent;
    /**
     * Set true after the first callback, so the dialog cancel and initWebOther run only once per
     * activity.
     */
    boolean isLocation = false;
    /**
     * Null until the first callback; the getters below then fall back to zero coordinates or empty
     * strings.
     */
    protected BDLocation bdLocation;

    @Override
    public int getLayoutId() {
        return R.layout.base_webview;
    }

    @Override
    public void initView() {
        // Order matters: mContent must be set before initGPS uses it, and initLocation must create
        // locationClient before startLoaction dereferences it.
        mContent = this;
        initLocation();
        startLoaction();
        initWeb();
        initGPS();
        UiUtil.init().showDialog(this, true);
    }
    /**
     * Subclass hook, called from onReceiveLocation on the first fix only; empty here.
     */
    protected void initWebOther(){
    };

    private void initLocation() {
        // Creates the client that startLoaction and stopLoaction both depend on; the address
        // option below is what gives getLocationStr and the city getters text.
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(this);//注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setProdName("junong");// 设置产品名
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//设置定位模式:省电模式，定位精度不高，耗电量少
        option.setCoorType("bd09ll");//返回的定位结果是百度经纬度坐标
        option.setScanSpan(2000);//2s获取一次
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        option.setOpenGps(true);//设置是否需要GPS定位
        option.setLocationNotify(false);//gps有效时是否按照这个想要的·间隔·显示定位结果
        option.setIsNeedLocationDescribe(false);//设置是否需要地址位置相关的描述
        option.setIsNeedLocationPoiList(false);//设置是否需要POI结果，可以在BDLocation.getPoiList 中得到
        option.setIgnoreKillProcess(false);// 设置停止定位时是否不杀死定位服务进程
        option.SetIgnoreCacheException(false);//设置是否需要收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//设置是否开启模拟GPS
        locationClient.setLocOption(option);//设置配置完成，提交
    }


    /**
     * Starts the client only if it is not running, then always requests one location, so a repeat
     * call just adds one request.
     */
    protected void startLoaction() {
        if (!locationClient.isStarted()) {
            locationClient.registerLocationListener(this);//注册监听
            locationClient.start();//开启定位
        }
        locationClient.requestLocation();//请求一次定位
    }

    /**
     * 停止定位。需要放到生命周期当中
     * 取消注册location监听/停止定位服务。
     */
    protected void stopLoaction() {
        // The null check covers onDestroy without a created client, and the isStarted check turns
        // a second call after closegis into a no-op.
        if (null != locationClient && locationClient.isStarted()) {
            locationClient.unRegisterLocationListener(this);
            locationClient.stop();
        }
    }


    /**
     * WebView设置
     */

    @SuppressWarnings("deprecation")
    @SuppressLint("JavascriptInterface")
    protected void initWeb() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许JS自动打开窗口
        webSettings.setUseWideViewPort(true);//支持viewport
        webSettings.setSupportMultipleWindows(true);//网页多窗口支持，其实相当于一个多页面的支持
        //设置网页单列布局
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false);//false 让webView隐藏缩放按钮
        webSettings.setJavaScriptEnabled(true);//启用js
        webSettings.setAllowFileAccess(true);//允许访问文件
        webSettings.setBuiltInZoomControls(true);//启用webView内置缩放功能
        webSettings.setSupportZoom(true);//支持缩放
        webSettings.setLoadWithOverviewMode(true);//webview按照屏幕宽度缩放显示
        webSettings.setDatabaseEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The same activity object is exposed to page script under two names, so either name
        // reaches closegis and JsCallAndroid.
        webView.addJavascriptInterface(this, "getLocation");
        webView.addJavascriptInterface(this, "closegis");
        webView.setWebChromeClient(new SameWebChromeClient());
        webView.setWebViewClient(new SameWebViewClient(this));
    }

    public double getLatitude() {
        // Index 0 of the converted pair is latitude and index 1 longitude, matching the argument
        // order passed to the conversion.
        return getRelloaction()[0];
    }

    public double[] getRelloaction() {
        // Each call converts afresh; with no fix both inputs are 0.
        return GPSUtil.bd09_To_Gcj02(bdLocation != null ? bdLocation.getLatitude() : 0, bdLocation != null ? bdLocation.getLongitude() : 0);
    }

    public double getLongitude() {
        return getRelloaction()[1];
    }

    /**
     * 返回地址字符串
     */
    public String getLocationStr() {
        // Prefers the full address; when it is empty, uses city and district joined by a middle
        // dot, e.g. city X and district Y give "X·Y".
        String lo = "";
        if (bdLocation != null) {
            lo = bdLocation.getAddrStr();
            if (StringUtils.isEmpty(lo)) {
                lo = bdLocation.getCity();
                if (StringUtils.isNotEmpty(lo)) {
                    lo += "·" + bdLocation.getDistrict();
                }
            }
        }
        return lo;
    }


    public String getLocationCheck() {
        String locationStr = getLocationStr();
        // Falls back to a longitude/latitude label only when no address text exists and both
        // converted coordinates are non-zero.
        if (StringUtils.isEmpty(locationStr) && getLatitude() != 0 && getLongitude() != 0) {
            locationStr = String.format("经度:%s 纬度:%s", getLongitude(), getLatitude());
        }
        return locationStr;
    }


    public String getLocationCity() {
        return bdLocation != null ? bdLocation.getCity() : "";
    }

    public String getLocationProvince() {
        return bdLocation != null ? bdLocation.getProvince() : "";
    }

    public String getLocationDistrict() {
        return bdLocation != null ? bdLocation.getDistrict() : "";
    }


    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Each callback replaces the stored fix, at the 2000 ms scan interval set in initLocation.
        this.bdLocation = bdLocation;
        if (!isLocation) {
            UiUtil.init().cancelDialog();
            initWebOther();
        }
        isLocation = true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity as listener and stops the client once the activity is
        // destroyed.
        stopLoaction();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the web history first; only when there is none does the activity handle the
        // key normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 供gis页面调用的方法
     */
    @JavascriptInterface
    public void closegis() {
        // Stops location before finishing; the later onDestroy call then finds the client stopped
        // and does nothing.
        stopLoaction();
        this.finish();
    }
    @JavascriptInterface
    public String JsCallAndroid() {
        // Re-checks the GPS provider on each call, then returns longitude first and latitude
        // second, joined by a comma.
        initGPS();
        return String.valueOf(getLongitude()) + "," + String.valueOf(getLatitude());
    }

    private void initGPS() {
        // Relies on mContent, so it must run after initView has set it.
        LocationManager locationManager = (LocationManager) mContent.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启，如果没有则提示开启
        if (!locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // When GPS is off, builds a dialog whose confirm button opens the system location
            // settings; the cancel button has no callback.
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(mContent)
                    .title("     GPS未开启，为确保数据的准确，请开启GPS")
                    .positiveText("确定")
                    .negativeText("取消");
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mContent.startActivity(myIntent);
                    dialog.dismiss();


                }
            });
            // Page scripts call in on the bridge's own thread; a dialog is shown on the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    builder.show();
                }
            });
        }
    }

}
