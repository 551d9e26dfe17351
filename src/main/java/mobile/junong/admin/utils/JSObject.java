/*
 * Exposes a JavaScript-callable method that returns the host activity's current coordinates as a
 * string. It first checks whether the GPS provider is on and, if not, shows a dialog that can open
 * the system location settings. The activity is held through a weak reference, and the coordinate
 * reads check that it is still present.
 */
package mobile.junong.admin.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.lang.ref.WeakReference;

import mobile.junong.admin.activity.mine.BaseWebViewActivity;

public class JSObject {

    private WeakReference<BaseWebViewActivity> context;

    public JSObject(BaseWebViewActivity context) {
        this.context = new WeakReference<>(context);
    }

    @JavascriptInterface
    public String JsCallAndroid() {
        // initGPS only posts the dialog and returns, so the coordinates below are read without
        // waiting for the user to answer it.
        initGPS();// 打开GPS
        // These defaults stay 0 when the activity has been collected, so the call then returns
        // "0.0,0.0".
        double longtitude = 0;
        double latitude = 0;
        if (context != null && context.get() != null) {
            longtitude = ((BaseWebViewActivity) context.get()).getLongitude();
            latitude = ((BaseWebViewActivity) context.get()).getLatitude();
        }
        Log.d("response", "response: longtitude: " + longtitude + " latitude: " + latitude);
        // Longitude comes first, separated by a comma; for example, 87.6 and 43.8 give
        // "87.6,43.8".
        return String.valueOf(longtitude) + "," + String.valueOf(latitude);
    }

    private void initGPS() {
        if (context == null || context.get() == null) return;
        LocationManager locationManager = (LocationManager) context.get().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so the dialog still appears when another provider,
        // such as network, is enabled.
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!ok) {// GPS未开启时提示用户开启
            final MaterialDialog.Builder builder = new MaterialDialog.Builder(context.get())
                    .title("     GPS未开启，为确保数据的准确，请开启GPS")
                    .positiveText("确定")
                    .negativeText("取消");
            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    context.get().startActivity(intent);//开启系统GPS设置界面
                    dialog.dismiss();
                }
            });
            // Page scripts call in on the bridge's own thread; a dialog is shown on the main thread.
            context.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    builder.show();
                }
            });
        }
    }
}
