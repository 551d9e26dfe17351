// Stand-in for DropDownMenu (com.baiiu.filter): unit conversion for the menus.
package com.baiiu.filter.util;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dp(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
