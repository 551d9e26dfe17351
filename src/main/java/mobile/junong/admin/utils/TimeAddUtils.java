/*
 * Logs the given text with the milliseconds since the previous call; the first call measures from
 * zero.
 */
package mobile.junong.admin.utils;

import android.util.Log;

public class TimeAddUtils {
    
    private static long time;
    
    public static void start(String data) {
        Log.i("aa", data + "---------------------------------------" + (System.currentTimeMillis() - time));
        time = System.currentTimeMillis();
    }
}
