// Stand-in for the Baidu map SDK (com.baidu.mapapi): which gestures the map takes. The stand-in map pans
// and zooms only; it has no tilt (overlooking) or rotation, so these switches are kept and change nothing.
package com.baidu.mapapi.map;

public final class UiSettings {
    private boolean overlookingGesturesEnabled = true;
    private boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        this.overlookingGesturesEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        this.rotateGesturesEnabled = enabled;
    }
}
