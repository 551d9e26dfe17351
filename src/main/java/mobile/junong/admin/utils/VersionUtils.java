/*
 * Reads the app's version name from the package manager, optionally joined with the version code
 * and a short server marker. Both methods return an empty string if the package lookup fails.
 */
package mobile.junong.admin.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import mobile.junong.admin.AppConstants;

public class VersionUtils {
    
    public static String getVersion(Context context) {
        String version = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException nnfe) {
        }
        return version;
    }
    
    public static String getDeBugVersion(Context context) {
        String version = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            // Format is versionName.versionCode.marker; for example name 1.2, code 5 and marker 77
            // give 1.2.5.77.
            version = info.versionName + "." + info.versionCode +"."+ getUrlLast();
        } catch (PackageManager.NameNotFoundException nnfe) {
        }
        return version;
    }
    
    
    public static String getUrlLast(){
        // The marker is 77 only when the base URL equals the fixed string compared here; any other
        // base URL gives 120.
        return AppConstants.getBaseUrl().equals("http://203.0.113.77/") ? "77" : "120";
    }
    
}
