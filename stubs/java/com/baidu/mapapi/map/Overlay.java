// Stand-in for the Baidu map SDK (com.baidu.mapapi): something drawn on the map (marker, line, polygon).
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {
    Overlay() {
    }

    /** Draws this overlay on the map view's canvas. */
    abstract void draw(Canvas canvas, MapView view);
}
