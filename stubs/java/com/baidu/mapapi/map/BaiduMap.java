// Stand-in for the Baidu map SDK (com.baidu.mapapi): the map of a MapView: its status (centre, zoom), the
// overlays added to it (kept in a list and drawn by the view), the user's position and the listeners.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
    /** Plain map (the default). */
    static final int MAP_TYPE_NORMAL = 1;
    /** Satellite map: drawn here on a dark background, there being no imagery. */
    public static final int MAP_TYPE_SATELLITE = 2;

    public interface OnMapClickListener {
        /** A tap on the map (not on a point of interest). */
        void onMapClick(LatLng point);

        /** A tap on a point of interest; return whether it was handled. */
        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12);
    private float minZoom = 3;
    private float maxZoom = 21;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    OnMapClickListener mapClickListener;
    OnMarkerDragListener markerDragListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        view.invalidate();
    }

    int getMapType() {
        return mapType;
    }

    /** Whether the position set by setMyLocationData is drawn. */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
        view.invalidate();
    }

    /** The position to draw, or null when none is set or drawing it is off. */
    MyLocationData getShownLocation() {
        return myLocationEnabled ? myLocationData : null;
    }

    public void setMaxAndMinZoomLevel(float max, float min) {
        this.maxZoom = Math.max(min, max);
        this.minZoom = Math.min(min, max);
        setStatus(status);
    }

    public void setMapStatus(MapStatusUpdate update) {
        setStatus(update.applyTo(status));
    }

    /** As setMapStatus (the stand-in moves at once, with no animation). */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    MapStatus getMapStatus() {
        return status;
    }

    void setStatus(MapStatus s) {
        float zoom = Math.max(minZoom, Math.min(maxZoom, s.zoom));
        status = new MapStatus(s.target, zoom);
        view.invalidate();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        this.markerDragListener = listener;
    }

    /** Adds the overlay described by options and returns it. */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    /** Removes every overlay (the user's position stays). */
    public void clear() {
        overlays.clear();
        view.invalidate();
    }

    /** The overlays in the order they were added (drawn in that order). */
    List<Overlay> getOverlays() {
        return Collections.unmodifiableList(overlays);
    }
}
