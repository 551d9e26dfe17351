// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): two dots under the titles joined by a curved neck;
// the front dot runs ahead to the next title while the back dot follows, as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class BezierPagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private final Path path = new Path();
    private final List<Rect> positions = new ArrayList<>();
    private int[] colors = {0xFFFFFFFF};
    /**
     * These radii and the gap below them are fixed at construction here, while MagicIndicator's
     * own BezierPagerIndicator lets callers change them through setters.
     */
    private final float maxRadius;
    private final float minRadius;
    private final float bottomGap;
    private float backX, backR, frontX, frontR;

    public BezierPagerIndicator(Context context) {
        super(context);
        float dp = context.getResources().getDisplayMetrics().density;
        maxRadius = 3.5f * dp;
        minRadius = 2f * dp;
        bottomGap = 4f * dp;
        paint.setStyle(Paint.Style.FILL);
    }

    public void setColors(int... colors) {
        if (colors != null && colors.length > 0) this.colors = colors;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        positions.clear();
        positions.addAll(titleBounds);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) return;
        int current = Math.max(0, Math.min(position, positions.size() - 1));
        int next = Math.min(current + 1, positions.size() - 1);
        float from = positions.get(current).exactCenterX();
        float to = positions.get(next).exactCenterX();
        // The front dot accelerates out, the back dot decelerates after it.
        float fast = (float) Math.sin(positionOffset * Math.PI / 2);
        float slow = 1f - (float) Math.cos(positionOffset * Math.PI / 2);
        frontX = from + (to - from) * fast;
        backX = from + (to - from) * slow;
        frontR = maxRadius + (minRadius - maxRadius) * slow;
        backR = minRadius + (maxRadius - minRadius) * fast;
        if (next == current || positionOffset == 0f) {
            backX = frontX = from;
            backR = frontR = maxRadius;
        }
        int c1 = colors[current % colors.length];
        int c2 = colors[next % colors.length];
        paint.setColor((Integer) argb.evaluate(positionOffset, c1, c2));
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty()) return;
        float y = getHeight() - bottomGap - maxRadius;
        canvas.drawCircle(backX, y, backR, paint);
        canvas.drawCircle(frontX, y, frontR, paint);
        if (Math.abs(frontX - backX) > 0.5f) {
            float mid = (frontX + backX) / 2;
            path.reset();
            path.moveTo(backX, y - backR);
            path.quadTo(mid, y, frontX, y - frontR);
            path.lineTo(frontX, y + frontR);
            path.quadTo(mid, y, backX, y + backR);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
