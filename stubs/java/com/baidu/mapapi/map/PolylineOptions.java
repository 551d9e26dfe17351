// Stand-in for the Baidu map SDK (com.baidu.mapapi): describes a line through points.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<>();
    private int width = 5;
    private int color = 0xFF000000;

    public PolylineOptions() {
    }

    /** The points, in order (copied: later changes to the list do not move the line). */
    public PolylineOptions points(List<LatLng> points) {
        // Fewer than two points are accepted here and the line then simply draws nothing, whereas
        // Baidu's SDK throws IllegalArgumentException for such a list.
        this.points = new ArrayList<>(points);
        return this;
    }

    /** Width in pixels. */
    public PolylineOptions width(int width) {
        this.width = width;
        return this;
    }

    /** ARGB colour. */
    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Polyline(points, width, color);
    }

    static final class Polyline extends Overlay {
        private final List<LatLng> points;
        private final int width;
        private final int color;

        Polyline(List<LatLng> points, int width, int color) {
            this.points = points;
            this.width = width;
            this.color = color;
        }

        @Override
        void draw(Canvas canvas, MapView view) {
            if (points.size() < 2) {
                return;
            }
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                PointF p = view.toScreen(points.get(i));
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(width);
            paint.setColor(color);
            canvas.drawPath(path, paint);
        }
    }
}
