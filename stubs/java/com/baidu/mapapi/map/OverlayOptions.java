// Stand-in for the Baidu map SDK (com.baidu.mapapi): the description of an overlay, handed to BaiduMap.addOverlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    OverlayOptions() {
    }

    /** The overlay that these options describe. */
    abstract Overlay newOverlay();
}
