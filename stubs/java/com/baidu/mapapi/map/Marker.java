// Stand-in for the Baidu map SDK (com.baidu.mapapi): a marker on the map, drawn as its picture standing on
// its point (or as a red dot when it has none).
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private LatLng position;
    private final BitmapDescriptor icon;
    private final boolean draggable;
    private final Bundle extraInfo;

    Marker(LatLng position, BitmapDescriptor icon, boolean draggable, Bundle extraInfo) {
        this.position = position;
        this.icon = icon;
        this.draggable = draggable;
        this.extraInfo = extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    void setPosition(LatLng position) {
        this.position = position;
    }

    boolean isDraggable() {
        return draggable;
    }

    /** The data given in MarkerOptions.extraInfo, or null. */
    public Bundle getExtraInfo() {
        return extraInfo;
    }

    /** The marker's title; markers made from MarkerOptions here have none (null). */
    public String getTitle() {
        return null;
    }

    @Override
    void draw(Canvas canvas, MapView view) {
        PointF p = view.toScreen(position);
        float density = view.getResources().getDisplayMetrics().density;
        Drawable d = icon != null ? icon.getDrawable(view.getContext()) : null;
        if (d != null) {
            int w = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : (int) (24 * density);
            int h = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : (int) (24 * density);
            d.setBounds((int) (p.x - w / 2f), (int) (p.y - h), (int) (p.x + w / 2f), (int) p.y);
            d.draw(canvas);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.RED);
            canvas.drawCircle(p.x, p.y, 6 * density, paint);
        }
    }
}
