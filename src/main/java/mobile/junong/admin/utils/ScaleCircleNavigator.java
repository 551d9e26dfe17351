/*
 * Draws a row of page dots whose size and colour follow the pager's position. The page callbacks
 * write currentIndex and offset, selection turns them into a 0..1 weight per dot, and onDraw uses
 * that one weight for both the radius, between minRadius and maxRadius, and the colour through
 * blend. setCircleCount has to be called before anything shows, since the callbacks and onDraw
 * return early while the count is 0, and onMeasure then gives a width of zero.
 */
package mobile.junong.admin.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page dots for a MagicIndicator: one filled circle per page, the current one larger and in the
 * selected colour. While the pager is dragged, the current dot shrinks and the next one grows
 * with the scroll offset, and their colours blend.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int minRadius;
    private int maxRadius;
    private int circleSpacing;
    private int normalCircleColor = 0xFF999999;
    private int selectedCircleColor = 0xFF333333;
    private int circleCount;
    /**
     * currentIndex is the dot the pager is at or leaving, and offset (0..1) is how far the drag
     * has moved toward the next dot; the page callbacks and setCircleCount keep both in range.
     */
    private int currentIndex;
    private float offset;

    public ScaleCircleNavigator(Context context) {
        super(context);
        // Sizes are fixed here in px from dp, so at density 2 the radii are 6 and 8 and the
        // spacing is 16.
        float dp = context.getResources().getDisplayMetrics().density;
        minRadius = Math.round(3 * dp);
        maxRadius = Math.round(4 * dp);
        circleSpacing = Math.round(8 * dp);
    }

    public void setCircleCount(int count) {
        circleCount = Math.max(0, count);
        // A smaller count can leave the index past the last dot, so it falls back to the first,
        // and the drag offset is dropped with it.
        if (currentIndex >= circleCount) {
            currentIndex = 0;
        }
        offset = 0f;
        // The width depends on the count, so a new measure is needed and not only a redraw.
        requestLayout();
        invalidate();
    }

    public void setNormalCircleColor(int color) {
        normalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        selectedCircleColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every dot but one takes a slot of the small diameter plus spacing, and one takes the
        // large diameter: 3 dots at density 2 give 2 * (12 + 16) + 16 = 72 px.
        int w = circleCount > 0 ? (circleCount - 1) * (minRadius * 2 + circleSpacing) + maxRadius * 2 : 0;
        int h = maxRadius * 2;
        w += getPaddingLeft() + getPaddingRight();
        h += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    private float centerX(int index) {
        float total = (circleCount - 1) * (minRadius * 2 + circleSpacing) + maxRadius * 2;
        // The same total as onMeasure is centred in the padded width, then each index steps one
        // slot: 72 px of dots in an unpadded 100 px view start at 14, so dot 1 lies at 14 + 8 + 28
        // = 50.
        float start = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - total) / 2f;
        return start + maxRadius + index * (minRadius * 2 + circleSpacing);
    }

    /** How far dot i is selected, 0..1. */
    private float selection(int i) {
        // With currentIndex 1 and offset 0.25, dot 1 gets 0.75, dot 2 gets 0.25 and all others 0,
        // so the two weights add up to 1.
        if (i == currentIndex) {
            return 1f - offset;
        }
        if (i == currentIndex + 1) {
            return offset;
        }
        return 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (circleCount <= 0) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < circleCount; i++) {
            float f = selection(i);
            // At density 2 a weight of 0.75 gives a radius of 6 + 2 * 0.75 = 7.5 and a colour
            // three quarters of the way to the selected one.
            paint.setColor(blend(normalCircleColor, selectedCircleColor, f));
            canvas.drawCircle(centerX(i), cy, minRadius + (maxRadius - minRadius) * f, paint);
        }
    }

    /** The colour between from (f = 0) and to (f = 1), channel by channel. */
    static int blend(int from, int to, float f) {
        int result = 0;
        // The shifts 0, 8, 16 and 24 take blue, green, red and alpha in turn, each blended and
        // rounded alone: 0xFF999999 to 0xFF333333 at f = 0.5 gives 153 + (51 - 153) * 0.5 = 102
        // per colour channel, so 0xFF666666.
        for (int shift = 0; shift <= 24; shift += 8) {
            int a = (from >>> shift) & 0xff;
            int b = (to >>> shift) & 0xff;
            result |= (Math.round(a + (b - a) * f) & 0xff) << shift;
        }
        return result;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (circleCount <= 0) {
            return;
        }
        // The position is clamped so a pager with more pages than dots cannot point past the last
        // dot. On the last dot the offset stays 0, because there is no next dot to grow.
        currentIndex = Math.max(0, Math.min(position, circleCount - 1));
        offset = currentIndex + 1 < circleCount ? positionOffset : 0f;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (circleCount <= 0) {
            return;
        }
        currentIndex = Math.max(0, Math.min(position, circleCount - 1));
        // A settled page has no drag in progress, so the whole weight goes to the selected dot.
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
        // The count comes only from setCircleCount, so this just measures again and redraws.
        requestLayout();
        invalidate();
    }
}
