// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): unit conversion used by the navigators.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) Math.round(dpValue * density);
    }
}
