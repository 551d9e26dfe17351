// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a navigator drawing one hollow circle per page and a
// filled circle on the current page, which slides with the pager when it follows touch.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Taps do nothing in this stub, while the library's CircleNavigator, when made touchable, reports
 * the tapped circle's index through a click listener.
 */
public class CircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius;
    private int circleColor = 0xFFFFFFFF;
    private int strokeWidth;
    private int circleSpacing;
    private int circleCount;
    private boolean followTouch = true;
    private int currentIndex;
    private float offset;

    public CircleNavigator(Context context) {
        super(context);
        float dp = context.getResources().getDisplayMetrics().density;
        radius = Math.round(3 * dp);
        strokeWidth = Math.max(1, Math.round(dp));
        circleSpacing = Math.round(8 * dp);
    }

    public int getCircleCount() {
        return circleCount;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = Math.max(0, circleCount);
        if (currentIndex >= this.circleCount) currentIndex = 0;
        requestLayout();
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setCircleSpacing(int circleSpacing) {
        this.circleSpacing = circleSpacing;
        requestLayout();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        requestLayout();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    /** true: the filled circle moves with the finger; false: it jumps when a page is selected. */
    public void setFollowTouch(boolean followTouch) {
        this.followTouch = followTouch;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = circleCount > 0 ? circleCount * radius * 2 + (circleCount - 1) * circleSpacing + strokeWidth * 2 : 0;
        int h = radius * 2 + strokeWidth * 2;
        w += getPaddingLeft() + getPaddingRight();
        h += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float centerX(int index) {
        float total = circleCount * radius * 2 + (circleCount - 1) * circleSpacing;
        float start = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        return start + radius + index * (radius * 2 + circleSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount <= 0) return;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        for (int i = 0; i < circleCount; i++) {
            canvas.drawCircle(centerX(i), cy, radius, paint);
        }
        float x = centerX(currentIndex);
        if (followTouch && offset > 0f && currentIndex + 1 < circleCount) {
            x += (centerX(currentIndex + 1) - x) * offset;
        }
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(x, cy, radius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (!followTouch || circleCount <= 0) return;
        currentIndex = Math.max(0, Math.min(position, circleCount - 1));
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (circleCount <= 0) return;
        currentIndex = Math.max(0, Math.min(position, circleCount - 1));
        offset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }
}
