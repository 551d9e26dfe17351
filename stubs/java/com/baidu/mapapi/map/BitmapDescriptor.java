// Stand-in for the Baidu map SDK (com.baidu.mapapi): the picture of a marker (an app drawable).
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class BitmapDescriptor {
    private final int resId;
    private Drawable drawable;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    /** The drawable, loaded on first use; null if the resource cannot be loaded. */
    Drawable getDrawable(Context context) {
        if (drawable == null) {
            try {
                drawable = context.getResources().getDrawable(resId, context.getTheme());
            } catch (RuntimeException e) {
                return null;
            }
        }
        return drawable;
    }
}
