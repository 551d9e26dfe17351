// Stand-in for the Baidu map SDK (com.baidu.mapapi): a change of the map's status (made by MapStatusUpdateFactory).
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final float zoomBy;

    MapStatusUpdate(MapStatus status, float zoomBy) {
        this.status = status;
        this.zoomBy = zoomBy;
    }

    /** The status after this change is applied to current. */
    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            return new MapStatus(status.target != null ? status.target : current.target,
                    Float.isNaN(status.zoom) ? current.zoom : status.zoom);
        }
        return new MapStatus(current.target, current.zoom + zoomBy);
    }
}
