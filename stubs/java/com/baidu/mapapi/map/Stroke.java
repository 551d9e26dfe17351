// Stand-in for the Baidu map SDK (com.baidu.mapapi): the outline of a polygon.
package com.baidu.mapapi.map;

public final class Stroke {
    /** Width in pixels. */
    public final int strokeWidth;
    /** ARGB colour. */
    public final int color;

    public Stroke(int strokeWidth, int color) {
        this.strokeWidth = strokeWidth;
        this.color = color;
    }
}
