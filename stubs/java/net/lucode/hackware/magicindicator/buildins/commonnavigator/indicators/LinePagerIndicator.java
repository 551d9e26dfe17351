// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a line along the bottom of the current title that
// slides and changes colour with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private final RectF line = new RectF();
    private final List<Rect> positions = new ArrayList<>();
    private int[] colors = {0xFFFFFFFF};
    private float lineHeight;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    /** One colour per page in turn; with a single colour the line keeps it. */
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
        Rect a = positions.get(current);
        Rect b = positions.get(next);
        float left = a.left + (b.left - a.left) * positionOffset;
        float right = a.right + (b.right - a.right) * positionOffset;
        line.set(left, 0, right, 0);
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
        // This stub always draws a square-cornered line flush with the bottom and spanning the
        // whole title, while the library's line also takes a mode, offsets, a width and a corner
        // radius.
        canvas.drawRect(line.left, getHeight() - lineHeight, line.right, getHeight(), paint);
    }
}
