// Stand-in for the Baidu location SDK (com.baidu.location): reports to its listeners, on the main thread,
// the newest last-known location that Android's LocationManager has (converted to the option's coordinate
// type, with the Geocoder's address when asked for), or a location with no fix (0,0) when there is none.
// Reports once on start() and on each requestLocation(), then every scanSpan ms (>= 1000) while started.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocationClient {
    private static final String TAG = "LocationClient";
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "LocationClient");
        t.setDaemon(true);
        return t;
    });

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;
    private final Runnable periodic = this::locate;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        if (!started) {
            started = true;
            locate();
        }
    }

    public void stop() {
        started = false;
        main.removeCallbacks(periodic);
    }

    /** One report now; only while started. */
    public void requestLocation() {
        if (started) {
            locate();
        }
    }

    private void locate() {
        final LocationClientOption opt = option;
        WORKER.execute(() -> {
            final BDLocation loc = find(opt);
            main.post(() -> {
                if (!started) {
                    return;
                }
                for (BDLocationListener l : listeners) {
                    l.onReceiveLocation(loc);
                }
                main.removeCallbacks(periodic);
                if (opt.scanSpan >= 1000) {
                    main.postDelayed(periodic, opt.scanSpan);
                }
            });
        });
    }

    private BDLocation find(LocationClientOption opt) {
        BDLocation out = new BDLocation();
        Location best = null;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm != null) {
            boolean gps = opt.openGps && opt.locationMode != LocationClientOption.LocationMode.Battery_Saving;
            for (String provider : lm.getProviders(true)) {
                if (!gps && LocationManager.GPS_PROVIDER.equals(provider)) {
                    continue;
                }
                try {
                    // Only cached last-known locations are read and no provider is asked for a new
                    // fix, while the Baidu SDK runs its own positioning; a device with no cached
                    // location never gets a fix here.
                    Location l = lm.getLastKnownLocation(provider);
                    if (l != null && (best == null || l.getTime() > best.getTime())) {
                        best = l;
                    }
                } catch (RuntimeException e) {
                    // no location permission
                    Log.w(TAG, "no last location from " + provider + ": " + e);
                }
            }
        }
        if (best == null) {
            // The Baidu SDK reports a failed fix through an error location type instead, which
            // this BDLocation has no way to carry.
            return out;
        }
        double[] c = convert(best.getLatitude(), best.getLongitude(), opt.coorType);
        out.latitude = c[0];
        out.longitude = c[1];
        out.radius = best.getAccuracy();
        if (opt.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    out.province = a.getAdminArea();
                    out.city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
                    out.district = a.getSubLocality();
                    out.addrStr = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                }
            } catch (Exception e) {
                Log.w(TAG, "no address: " + e);
            }
        }
        return out;
    }

    // ---- WGS-84 (what the device gives) to GCJ-02 and BD-09 (the published conversion formulas)

    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private static double[] convert(double lat, double lon, String coorType) {
        if ("gcj02".equalsIgnoreCase(coorType)) {
            return wgsToGcj(lat, lon);
        }
        if ("bd09ll".equalsIgnoreCase(coorType) || "bd09".equalsIgnoreCase(coorType)) {
            double[] g = wgsToGcj(lat, lon);
            double x = g[1];
            double y = g[0];
            double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
            double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
            return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
        }
        return new double[]{lat, lon};
    }

    private static double[] wgsToGcj(double lat, double lon) {
        if (lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[]{lat, lon};
        }
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[]{lat + dLat, lon + dLon};
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * Math.PI) + 320 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        return ret;
    }
}
