package mobile.junong.admin.utils;

/**
 * Conversion of Baidu map coordinates (BD-09, as the Baidu location gives them) to the GCJ-02
 * coordinates that the other Chinese maps use.
 */
public class GPSUtil {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * @return {latitude, longitude} in GCJ-02
     */
    public static double[] bd09_To_Gcj02(double lat, double lon) {
        double x = lon - 0.0065;
        double y = lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        double gcjLon = z * Math.cos(theta);
        double gcjLat = z * Math.sin(theta);
        return new double[]{gcjLat, gcjLon};
    }
}
