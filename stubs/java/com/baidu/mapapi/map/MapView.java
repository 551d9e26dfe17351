// Stand-in for the Baidu map SDK (com.baidu.mapapi): a plain View that draws its BaiduMap without map
// imagery: a background, the overlays (Web-Mercator projection around the map's centre at its zoom), the
// user's position, a scale bar and +/- zoom buttons. A tap reports the tapped point to OnMapClickListener,
// a drag from a draggable marker moves it (OnMarkerDragListener), any other drag pans the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.List;
import java.util.Locale;

public class MapView extends View {
    private static final double EARTH_CIRCUMFERENCE = 40075016.686;

    private final BaiduMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean scaleControl = true;
    private boolean zoomControls = true;

    // touch state
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean moved;
    private Marker dragMarker;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        map = new BaiduMap(this);
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        this.scaleControl = show;
        invalidate();
    }

    public void showZoomControls(boolean show) {
        this.zoomControls = show;
        invalidate();
    }

    /** Nothing runs in the background of this map: there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing runs in the background of this map: there is nothing to pause. */
    public void onPause() {
    }

    /** Drops the overlays and listeners. */
    public void onDestroy() {
        map.clear();
        map.mapClickListener = null;
        map.markerDragListener = null;
    }

    /** Keeps the map's centre and zoom in outState. */
    public void onSaveInstanceState(Bundle outState) {
        MapStatus s = map.getMapStatus();
        outState.putParcelable("mapview_target", s.target);
        outState.putFloat("mapview_zoom", s.zoom);
    }

    // ------------------------------------------------------------- projection

    private double worldSize() {
        return 256.0 * density * Math.pow(2, map.getMapStatus().zoom);
    }

    private static double worldX(double lon, double size) {
        return (lon + 180.0) / 360.0 * size;
    }

    private static double worldY(double lat, double size) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, lat));
        double rad = Math.toRadians(clamped);
        return (1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2 * size;
    }

    /** Screen position (pixels in this view) of a point. */
    PointF toScreen(LatLng p) {
        double size = worldSize();
        LatLng c = map.getMapStatus().target;
        float x = (float) (worldX(p.longitude, size) - worldX(c.longitude, size) + getWidth() / 2.0);
        float y = (float) (worldY(p.latitude, size) - worldY(c.latitude, size) + getHeight() / 2.0);
        return new PointF(x, y);
    }

    /** The point shown at a screen position. */
    LatLng fromScreen(float x, float y) {
        double size = worldSize();
        LatLng c = map.getMapStatus().target;
        double wx = worldX(c.longitude, size) + x - getWidth() / 2.0;
        double wy = worldY(c.latitude, size) + y - getHeight() / 2.0;
        double lon = wx / size * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size))));
        return new LatLng(lat, lon);
    }

    private double metresPerPixel() {
        return EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(map.getMapStatus().target.latitude)) / worldSize();
    }

    // ------------------------------------------------------------- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean satellite = map.getMapType() == BaiduMap.MAP_TYPE_SATELLITE;
        canvas.drawColor(satellite ? 0xFF2E3B2A : 0xFFF2EFE9);
        for (Overlay o : map.getOverlays()) {
            o.draw(canvas, this);
        }
        MyLocationData me = map.getShownLocation();
        if (me != null) {
            PointF p = toScreen(new LatLng(me.latitude, me.longitude));
            float halo = (float) (me.accuracy / metresPerPixel());
            paint.setStyle(Paint.Style.FILL);
            if (halo > 8 * density) {
                paint.setColor(0x332196F3);
                canvas.drawCircle(p.x, p.y, halo, paint);
            }
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p.x, p.y, 8 * density, paint);
            paint.setColor(0xFF2196F3);
            canvas.drawCircle(p.x, p.y, 6 * density, paint);
        }
        int textColor = satellite ? Color.WHITE : Color.DKGRAY;
        if (scaleControl) {
            drawScale(canvas, textColor);
        }
        if (zoomControls) {
            drawZoomButtons(canvas, textColor);
        }
    }

    private void drawScale(Canvas canvas, int color) {
        double maxMetres = metresPerPixel() * 80 * density;
        double step = Math.pow(10, Math.floor(Math.log10(maxMetres)));
        double metres = maxMetres >= 5 * step ? 5 * step : maxMetres >= 2 * step ? 2 * step : step;
        float len = (float) (metres / metresPerPixel());
        float x = 12 * density;
        float y = getHeight() - 12 * density;
        paint.setColor(color);
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(x, y, x + len, y, paint);
        paint.setTextSize(11 * density);
        String label = metres >= 1000 ? String.format(Locale.US, "%.0f km", metres / 1000) : String.format(Locale.US, "%.0f m", metres);
        canvas.drawText(label, x, y - 4 * density, paint);
    }

    private float zoomButtonSize() {
        return 36 * density;
    }

    private void drawZoomButtons(Canvas canvas, int color) {
        float s = zoomButtonSize();
        float right = getWidth() - 12 * density;
        float bottom = getHeight() - 12 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xCCFFFFFF);
        canvas.drawRect(right - s, bottom - 2 * s, right, bottom, paint);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2 * density);
        float cx = right - s / 2;
        float arm = s / 4;
        canvas.drawLine(cx - arm, bottom - 1.5f * s, cx + arm, bottom - 1.5f * s, paint);
        canvas.drawLine(cx, bottom - 1.5f * s - arm, cx, bottom - 1.5f * s + arm, paint);
        canvas.drawLine(cx - arm, bottom - 0.5f * s, cx + arm, bottom - 0.5f * s, paint);
        paint.setColor(color);
    }

    /** +1 / -1 when (x, y) is on the zoom-in / zoom-out button, else 0. */
    private int zoomButtonAt(float x, float y) {
        if (!zoomControls) {
            return 0;
        }
        float s = zoomButtonSize();
        float right = getWidth() - 12 * density;
        float bottom = getHeight() - 12 * density;
        if (x < right - s || x > right || y > bottom || y < bottom - 2 * s) {
            return 0;
        }
        return y < bottom - s ? 1 : -1;
    }

    // ------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        // Only the first pointer is followed, so this stub has no pinch or double-tap zoom, which
        // the Baidu map has. Pans and marker drags here also ignore the map's UiSettings gesture
        // switches, which the Baidu map obeys.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                dragging = false;
                dragMarker = markerAt(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!moved && Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                    if (dragMarker != null) {
                        dragging = true;
                        if (map.markerDragListener != null) {
                            map.markerDragListener.onMarkerDragStart(dragMarker);
                        }
                    }
                }
                if (moved) {
                    if (dragging) {
                        dragMarker.setPosition(fromScreen(x, y));
                        if (map.markerDragListener != null) {
                            map.markerDragListener.onMarkerDrag(dragMarker);
                        }
                        invalidate();
                    } else {
                        LatLng c = fromScreen(getWidth() / 2f - (x - lastX), getHeight() / 2f - (y - lastY));
                        map.setStatus(new MapStatus(c, map.getMapStatus().zoom));
                    }
                }
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragMarker.setPosition(fromScreen(x, y));
                    if (map.markerDragListener != null) {
                        map.markerDragListener.onMarkerDragEnd(dragMarker);
                    }
                    invalidate();
                } else if (!moved) {
                    performClick();
                    int zoom = zoomButtonAt(x, y);
                    if (zoom != 0) {
                        map.setMapStatus(MapStatusUpdateFactory.zoomBy(zoom));
                    } else if (map.mapClickListener != null) {
                        map.mapClickListener.onMapClick(fromScreen(x, y));
                    }
                }
                dragMarker = null;
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragMarker = null;
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** The topmost draggable marker within reach of (x, y), or null. */
    private Marker markerAt(float x, float y) {
        float reach = 24 * density;
        List<Overlay> overlays = map.getOverlays();
        for (int i = overlays.size() - 1; i >= 0; i--) {
            Overlay o = overlays.get(i);
            if (o instanceof Marker && ((Marker) o).isDraggable()) {
                PointF p = toScreen(((Marker) o).getPosition());
                // the picture stands above its point: accept touches on it too
                if (Math.abs(x - p.x) <= reach && y <= p.y + reach / 2 && y >= p.y - 2 * reach) {
                    return (Marker) o;
                }
            }
        }
        return null;
    }
}
