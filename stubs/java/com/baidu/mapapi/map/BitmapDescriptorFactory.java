// Stand-in for the Baidu map SDK (com.baidu.mapapi): makes marker pictures.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    /** A marker picture from a drawable resource (any drawable: bitmap or XML). */
    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
