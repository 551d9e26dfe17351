/*
 * Converts between dp, sp and pixel units and exposes screen metrics, all read from a static
 * cache. Each getter and converter first calls init, which fills the static fields from the
 * display's DisplayMetrics. It does this once per process and never updates them afterwards, so
 * every later value reflects the display as it was at the first call.
 */
package alnolin.lib.onecode.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public class DensityUtil {

    private static final String TAG = "DensityUtil";
    /**
     * Zero means not yet loaded; init uses it as the only sentinel for the whole cache.
     */
    public static float density;// 像素密度
    public static int densityDpi;// 每英寸像素点
    public static int widthPixels;// 屏幕宽度
    public static int heightPixels;// 屏幕高度
    public static float xdpi;// x轴每英寸像素点
    public static float ydpi;// y轴每英寸像素点
    public static float scaledDensity;// 字体缩放比例

    /**
     * 将sp值转换为px值，保证文字大小不变
     *
     * @param context
     * @param spValue
     * @return
     */
    public static int sp2px(Context context, float spValue) {
        float fontScale = getScaledDensity(context);
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 13 sp at scaledDensity
        // 2.75 gives 35.75 + 0.5 = 36.25, truncated to 36.
        return (int) (spValue * fontScale + 0.5f);
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     *
     * @param context
     * @param pxValue
     * @return
     */
    public static int px2sp(Context context, float pxValue) {
        float fontScale = getScaledDensity(context);
        // Same half-up rounding in reverse: 100 px at 3.0 is 33.33, plus 0.5 is 33.83, truncated
        // to 33.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = getDensity(context);
        // The offset's sign follows the input because the cast truncates toward zero, so halves
        // round away from zero on both sides: 10 dp at 2.75 gives 27.5 + 0.5 = 28, and -10 dp
        // gives -27.5 - 0.5 = -28.
        return (int) (dpValue * scale + (dpValue >= 0 ? 0.5f : -0.5f));
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = getDensity(context);
        return (int) (pxValue / scale + (pxValue >= 0 ? 0.5f : -0.5f));
    }

    public static float getDensity(Context context) {
        init(context);
        return density;
    }

    public static int getWidthPixels(Context context) {
        init(context);
        return widthPixels;
    }

    public static int getHeightPixels(Context context) {
        init(context);
        return heightPixels;
    }

    public static float getScaledDensity(Context context) {
        init(context);
        return scaledDensity;
    }

    public static int getDensityDpi(Context context) {
        init(context);
        return densityDpi;
    }

    public static void init(Context context) {
        // Once density is non-zero this whole block is skipped, so no later call reads the display
        // again.
        if (density == 0) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            // With a WindowManager, the default display's metrics fill the new object; without
            // one, the Resources' own metrics object is used instead.
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            } else {
                displayMetrics = context.getResources().getDisplayMetrics();
            }

            density = displayMetrics.density;
            densityDpi = displayMetrics.densityDpi;
            widthPixels = displayMetrics.widthPixels;
            heightPixels = displayMetrics.heightPixels;
            xdpi = displayMetrics.xdpi;
            ydpi = displayMetrics.ydpi;
            scaledDensity = displayMetrics.scaledDensity;

            // These log lines run only on the call that loads the cache.
            Log.i(TAG, "density:" + density);
            Log.i(TAG, "densityDpi:" + densityDpi);
            Log.i(TAG, "widthPixels:" + widthPixels);
            Log.i(TAG, "heightPixels:" + heightPixels);
            Log.i(TAG, "xdpi:" + xdpi);
            Log.i(TAG, "ydpi:" + ydpi);
            Log.i(TAG, "scaledDensity:" + scaledDensity);
        }
    }

}
