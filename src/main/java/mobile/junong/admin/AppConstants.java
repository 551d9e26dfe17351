package mobile.junong.admin;

import android.content.Context;

import java.io.File;
import java.util.Calendar;

/**
 * App-wide settings. The back end's address is ONE setting: the Java system property "app.server"
 * (default http://127.0.0.1:8899/, the server stand-in of stubs/server started on this machine).
 */
public class AppConstants {

    /** Name of the system property holding the back end's base URL. */
    private static final String SERVER_PROPERTY = "app.server";
    private static final String DEFAULT_SERVER = "http://127.0.0.1:8899/";

    /** Base of the back end's web pages (h5/..., resources/...) and of relative file paths; ends in "/". */
    public static String NET_URL = getBaseUrl();

    /** Page where the app can be downloaded (shown as a QR code and opened by the share screen). */
    public static String APP_DOWNLOAD_URL = NET_URL + "h5/download.html";

    /**
     * Set to false by the weather screen while it builds its request (the request then needs no logged-in
     * user's token), and back to true right after.
     */
    public static boolean NEED_INSTANCE = true;
    /** Set by the weather screen: its request goes to the weather service and answers in the weather format. */
    public static boolean IS_WEAHTER_API = false;

    /** The back end's base URL, ending in "/", read from the "app.server" setting. */
    public static String getBaseUrl() {
        String url = System.getProperty(SERVER_PROPERTY);
        if (url == null || url.trim().length() == 0) {
            url = DEFAULT_SERVER;
        }
        url = url.trim();
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * True when the season (a year such as "2018") lies before the current year: its records are read only.
     * An empty or unreadable year counts as the current season.
     */
    public static boolean cheakIShowforTime(String year) {
        if (year == null) {
            return false;
        }
        String y = year.trim();
        if (y.length() > 4) {
            y = y.substring(0, 4);
        }
        try {
            return Integer.parseInt(y) < Calendar.getInstance().get(Calendar.YEAR);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String getCachePathDownload() {
        return getCachePath("download");
    }

    public static String getCachePathUpload() {
        return getCachePath("upload");
    }

    public static String getCachePathVoice() {
        return getCachePath("voice");
    }

    /** Folder "name" under the app's external cache dir (internal cache dir when there is none), created, ending in "/". */
    public static String getCachePath(String name) {
        Context context = App.getInstance();
        File base = null;
        if (context != null) {
            try {
                base = context.getExternalCacheDir();
            } catch (Exception e) {
                base = null;
            }
            if (base == null) {
                base = context.getCacheDir();
            }
        }
        if (base == null) {
            base = new File(System.getProperty("java.io.tmpdir"));
        }
        File dir = name == null || name.length() == 0 ? base : new File(base, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String path = dir.getAbsolutePath();
        return path.endsWith("/") ? path : path + "/";
    }
}
