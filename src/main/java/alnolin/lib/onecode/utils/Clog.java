package alnolin.lib.onecode.utils;

import android.util.Log;

import alnolin.lib.onecode.OneCodeConstants;

/**
 * Debug log. Writes only while {@link OneCodeConstants#isDebug} is on; a null message is logged
 * as "null".
 */
public class Clog {
    private static final String TAG = "Clog";

    /**
     * Alerts: errors and unexpected states.
     */
    public static void e(String msg) {
        if (OneCodeConstants.isDebug) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    /**
     * Network traffic: addresses, requests and responses.
     */
    public static void d(String msg) {
        if (OneCodeConstants.isDebug) {
            Log.d(TAG + "-http", String.valueOf(msg));
        }
    }

    /**
     * General information.
     */
    public static void i(String msg) {
        if (OneCodeConstants.isDebug) {
            Log.i(TAG, String.valueOf(msg));
        }
    }
}
