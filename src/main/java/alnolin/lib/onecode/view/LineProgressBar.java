/*
 * Draws a filled rectangle from the left edge across the share of its width set by the last
 * progress value, in the app's main colour, and repaints only when that value changes.
 */
package alnolin.lib.onecode.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import mobile.junong.admin.R;

/**
 * A thin progress line, filled from the left by {@link #setProgress(int)} (0 to 100), such as a
 * page's loading progress.
 */
public class LineProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public LineProgressBar(Context context) {
        this(context, null);
    }

    public LineProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.onecode_main_color));
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param progress 0 to 100; values outside are clamped
     */
    public void setProgress(int progress) {
        // Out-of-range input is clamped, e.g. 150 becomes 100 and -5 becomes 0; setting the same
        // value again skips the redraw.
        int p = Math.max(0, Math.min(100, progress));
        if (p != this.progress) {
            this.progress = p;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Two dp is the default height: wrap_content gets it (capped by the parent), and an exact
        // height overrides it.
        int defHeight = (int) (2 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The right edge is a float fraction of the width, e.g. width 300 at progress 40 fills to
        // x = 120.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
