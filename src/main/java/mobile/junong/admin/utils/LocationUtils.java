/*
 * Tracks the device location for one activity through the Android LocationManager and reports each
 * new fix to a callback as float longitude and latitude. A caller gets the shared instance, calls
 * init with an activity, then calls openLocation with a listener. That picks the best enabled
 * provider for fine accuracy, reports the last known fix at once if a location permission is
 * granted, and registers for updates every second. closeLocation clears the listener and removes
 * the update registration. A null fix, or a provider reporting out of service, shows a short toast
 * instead of calling the listener.
 */
package mobile.junong.admin.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LocationUtils {
    private static LocationUtils locationUtils;

    public static LocationUtils getInstance() {
        if (locationUtils == null) {
            locationUtils = new LocationUtils();
        }
        return locationUtils;
    }

    private Activity activity;
    private Location location;
    private float Longtitude; //经度
    private float Latitude;//纬度
    private LocationManager locationManager;

    private boolean on;

    /**
     * init must run before openLocation, because openGPSSettings and the toast in
     * updateToNewLocation use this activity.
     */
    public LocationUtils init(Activity activity) {
        this.activity = activity;
        return locationUtils;
    }

    /**
     * This field is static, so the listener set through any instance is the one that every fix is
     * delivered to.
     */
    public static LocationListener listener;

    public void openLocation(LocationListener listener) {
        this.listener = listener;
        on = true;
        openGPSSettings();
    }

    public void closeLocation() {
        this.listener = null;
        on = false;
        // Removes the registered update listener, then drops the reference.
        if (locationManager != null) locationManager.removeUpdates(locationListener);
        this.locationManager = null;
    }

    private void openGPSSettings() {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        getLocation();
    }


    // 取得位置信息
    private void getLocation() {
        // 指定LocationManager的定位方法
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);//设置定位精确度 Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        criteria.setAltitudeRequired(true);//设置是否要求海拔
        criteria.setBearingRequired(true);//设置是否要求方向
        criteria.setCostAllowed(true);//设置是否允许运营商收费
        criteria.setPowerRequirement(Criteria.POWER_LOW);//设置低耗电
        criteria.setSpeedRequired(true);//设置是否要求速度
        String bestProvider = locationManager.getBestProvider(criteria, true);//获得最好的定位效果
        // When no enabled provider matches the criteria, nothing is reported, no updates are
        // registered and no toast is shown.
        if (bestProvider == null) return;
        // Either fine or coarse permission is enough to proceed; with neither, the method returns
        // without reading or registering anything.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            location = locationManager.getLastKnownLocation(bestProvider);
            // getLastKnownLocation can return null, and then updateToNewLocation shows the toast
            // instead of reporting coordinates.
            updateToNewLocation(location);
            // 设置监听器，自动更新的最小时间间隔为1秒，最小位移为0
            locationManager.requestLocationUpdates(bestProvider, 1000, 0, locationListener);
        }
    }

    private final android.location.LocationListener locationListener = new android.location.LocationListener() {
        //监听地理位置的变化

        @Override
        public void onLocationChanged(Location location) {
            updateToNewLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status,
                                    Bundle extras) {
            // An out-of-service status is handled like a missing fix, so the user sees the toast.
            if (status == LocationProvider.OUT_OF_SERVICE) updateToNewLocation(null);
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private void updateToNewLocation(Location location) {
        if (location != null) {
            // Values are narrowed from double to float, so near a longitude of 87 the stored value
            // is only precise to about 0.00001 degree.
            Latitude = (float) location.getLatitude();
            Longtitude = (float) location.getLongitude();
            float speed = (float) location.getSpeed();// 速度
            long GpsTime = location.getTime();// 获得时间
            Date date = new Date(GpsTime);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            float h = (float) location.getAltitude();
            // Longitude is passed first and latitude second, matching the interface's parameter
            // order.
            if (null != listener) listener.onLocationChange(Longtitude,Latitude);
        } else {
            Toast.makeText(activity, "无法获取地理信息", Toast.LENGTH_SHORT).show();
        }
    }

    public interface LocationListener {
        void onLocationChange(float longitude, float latitude);
    }
}
