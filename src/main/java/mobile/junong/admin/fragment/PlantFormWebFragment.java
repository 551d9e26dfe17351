/*
 * Shows a web map page in a WebView and passes the logged-in user's mobile token and the device's
 * last known coordinates as query parameters. On creation the fragment gets the LocationManager,
 * reads the last fix from the best enabled provider and subscribes a listener that keeps latitude
 * and longitude current. initView configures the WebView and grants geolocation to the page. It
 * also intercepts links with the app scheme, which startDetailActivity turns into native screens
 * chosen by a type parameter. Location updates are removed again in onDestroy.
 */
package mobile.junong.admin.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.module.User;
import mobile.junong.admin.utils.ActivityUtil;

public class PlantFormWebFragment extends BaseFragment {

    private static final String TAG = "PlantFormWebFragment";

    @Bind(R.id.webView)
    WebView webView;

    protected Iterator<GpsSatellite> Iteratorsate;

    private Criteria criteria;// 定位准则设定
    private Location location;// 定位位置
    private LocationManager locationManager;// 位置管理器
    private GpsStatus gpsStatus;
    Iterable<GpsSatellite> allSatellites;
    /**
     * Written only by updateToNewLocation and 0.0 until a fix arrives; whatever is stored when
     * initView runs goes into the page URL.
     */
    private float latitude;// 纬度
    private float longitude;// 经度

    private String Url ="h5/gis/gis.jhtml";
    private String token;
    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_report;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // openGPSSettings must run first because getLocation uses the LocationManager it assigns.
        openGPSSettings();
        getLocation();
    }

    @Override
    public void onDestroy() {
        // Stops the updates requested in getLocation so the listener no longer writes to this
        // fragment.
        locationManager.removeUpdates(locationListener);
        super.onDestroy();
    }

    @Override
    public void initView() {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        //设置缩放功能
        webSettings.setUseWideViewPort(true);

        webSettings.setSupportMultipleWindows(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDisplayZoomControls(false); // 不显示+-控制器
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        // Works together with the chrome client below so the page's own geolocation requests can
        // be answered.
        webSettings.setGeolocationEnabled(true);
        User userbean= App.getInstance().getLoginUser();


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

                // Grants the requesting origin location access at once without asking the user;
                // the false flag means the grant is not retained.
                callback.invoke(origin,true,false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                Log.d(TAG, "shouldOverrideUrlLoading: Uri: " + uri);
                if (uri.getScheme().equals("app")) {
                    //如果是这个scheme 说明是APP 内部的Activity跳转需求
                    String type = uri.getQueryParameter("type");
                    String id = uri.getQueryParameter("plantSituationId");
                    String contractId = uri.getQueryParameter("contractId");
                    String stripId = uri.getQueryParameter("stripId");
                    startDetailActivity(type, id, contractId, stripId);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Without a logged-in user the token stays null, and the plain page URL is loaded with no
        // token or coordinates.
        if (userbean!=null){
            token=userbean.mobileToken;
        }
        if (token!=null && !token.equals("")){
            // Coordinates are read once here; later location updates change the fields but do not
            // reload the page.
            webView.loadUrl("http://203.0.113.10/h5/gis/gis.jhtml" + "?mobileToken=" + token+"&latitude="+latitude+"&longitude="+longitude);
        }else {
            webView.loadUrl("http://203.0.113.10/h5/gis/gis.jhtml");
        }
    }

    private void startDetailActivity(String type, String id, String contractId, String stripId) {
        // An empty or null type does nothing, and a type other than 0, 1 or 2 falls through the
        // switch with no effect; id is only logged.
        if (!TextUtils.isEmpty(type)) {
            Log.d(TAG, "startDetailActivity: type: " + type + " id: " + id + " contractId: " + contractId);
            switch (type) {
                //查看植保农事记录
                case "0":
                    // Each case needs both stripId and contractId to be non-empty, including case
                    // 1, which passes only contractId on.
                    if (!TextUtils.isEmpty(stripId) && !TextUtils.isEmpty(contractId)) {
                        ActivityUtil.init().startYieldEstimationRecordActivity(getActivity(), stripId, contractId);
                    }
                    break;
                //查看植保考评记录
                case "1":
                    if (!TextUtils.isEmpty(stripId) && !TextUtils.isEmpty(contractId)) {
                        ActivityUtil.init().goPlantEvaluateList(getActivity(), contractId);
                    }
                    break;
                //查看植保条带
                case "2":
                    if (!TextUtils.isEmpty(stripId) && !TextUtils.isEmpty(contractId)) {
                        ActivityUtil.init().goPlantingStripDetail(getActivity(), stripId, 0,contractId, "");
                    }
                    break;
            }
        }

    }

    @Override
    protected void reLoad(alnolin.lib.onecode.base.SYSTEN_STATUS id) {

    }

    @Override
    public String getPageName() {
        return null;
    }

    private void openGPSSettings() {
        //获取定位服务
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
    }

    private void getLocation() {
        //设置条件
        Criteria criteria = new Criteria();
        // 精确度
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        //是否需要海拔
        criteria.setAltitudeRequired(true);
        //是否需要方向
        criteria.setBearingRequired(true);
        //是否允许付费
        criteria.setCostAllowed(true);
        // 低功耗
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        //是否需要速度
        criteria.setSpeedRequired(true);

        // 获取最好的定位方式
        String provider = locationManager.getBestProvider(criteria, true);
        // getBestProvider with true considers only enabled providers and returns null when none
        // qualifies; either fine or coarse permission is accepted, otherwise no location is read
        // or requested. The last known fix may be null, in which case updateToNewLocation shows a
        // toast.
        if (provider != null && (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            //获取上一次的位置信息
            location = locationManager.getLastKnownLocation(provider);
            //更新定位信息
            updateToNewLocation(location);
            // Asks for updates at least every 1000 ms with a 0 m minimum distance, so each new fix
            // reaches locationListener.
            locationManager.requestLocationUpdates(provider, 1000, 0, locationListener);
        }
    }

    private void updateToNewLocation(Location location) {

        // A null location leaves the stored coordinates unchanged and only shows a short toast.
        if (location != null) {
            // Narrowing the doubles to float keeps about seven significant digits, so long
            // fractions are rounded.
            latitude = (float) location.getLatitude();// 纬度
            longitude = (float) location.getLongitude();// 经度
            float speed = location.getSpeed();
            long GpsTime = location.getTime();
            Date date = new Date(GpsTime);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            float altitude = (float) location.getAltitude();
        } else {
            Toast.makeText(getActivity(), "无法获取地理信息", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registered in getLocation and removed in onDestroy; only location changes and an
     * out-of-service status are acted on.
     */
    private final LocationListener locationListener = new LocationListener() {

        public void onLocationChanged(Location arg0) {

            updateToNewLocation(arg0);
        }

        public void onProviderDisabled(String arg0) {

        }

        public void onProviderEnabled(String arg0) {

        }

        public void onStatusChanged(String arg0, int arg1, Bundle arg2) {
            // An out-of-service provider goes through the null path of updateToNewLocation, which
            // shows the toast and keeps the last coordinates.
            if (arg1 == LocationProvider.OUT_OF_SERVICE) {
                updateToNewLocation(null);
            }
        }
    };
}
