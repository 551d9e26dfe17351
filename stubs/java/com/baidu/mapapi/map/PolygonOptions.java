// Stand-in for the Baidu map SDK (com.baidu.mapapi): describes a filled polygon with an outline.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions extends OverlayOptions {
    private List<LatLng> points = new ArrayList<>();
    private Stroke stroke = new Stroke(5, 0xFF000000);
    private int fillColor = 0xFF000000;

    public PolygonOptions() {
    }

    /** The corners, in order (copied: later changes to the list do not move the polygon). */
    public PolygonOptions points(List<LatLng> points) {
        // Fewer than three points are accepted here and the polygon then simply draws nothing,
        // whereas Baidu's SDK throws IllegalArgumentException for such a list.
        this.points = new ArrayList<>(points);
        return this;
    }

    public PolygonOptions stroke(Stroke stroke) {
        this.stroke = stroke;
        return this;
    }

    /** ARGB fill colour. */
    public PolygonOptions fillColor(int fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Polygon(points, stroke, fillColor);
    }

    static final class Polygon extends Overlay {
        private final List<LatLng> points;
        private final Stroke stroke;
        private final int fillColor;

        Polygon(List<LatLng> points, Stroke stroke, int fillColor) {
            this.points = points;
            this.stroke = stroke;
            this.fillColor = fillColor;
        }

        @Override
        void draw(Canvas canvas, MapView view) {
            if (points.size() < 3) {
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
            path.close();
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(fillColor);
            canvas.drawPath(path, paint);
            if (stroke != null && stroke.strokeWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(stroke.strokeWidth);
                paint.setColor(stroke.color);
                canvas.drawPath(path, paint);
            }
        }
    }
}
