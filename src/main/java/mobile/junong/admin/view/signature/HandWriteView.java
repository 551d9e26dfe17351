/*
 * Every stroke since the last clear() lives in one Path, which onDraw paints whole. Touches are
 * turned into path pieces in onTouchEvent: a down starts a new sub-path with moveTo, so separate
 * strokes are never joined, and each move adds a curve. The last touch point is kept in lastX and
 * lastY for the next move. Every handled event invalidates the view so the new piece is drawn.
 */
package mobile.junong.admin.view.signature;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A signature pad: it draws the path of the finger as a smooth black line until clear() wipes
 * it.
 */
public class HandWriteView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float lastX;
    private float lastY;

    public HandWriteView(Context context) {
        super(context);
        init();
    }

    public HandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HandWriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Three density-independent pixels converted to screen pixels, so a density of 2 gives a 6
        // px line.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking the gesture, so an up-and-down stroke
                    // stays a stroke instead of scrolling the page.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                path.moveTo(x, y);
                // A tap leaves a dot.
                path.lineTo(x + 0.1f, y + 0.1f);
                break;
            // Each move curves from the previous midpoint towards the previous touch point. For
            // example, a last point of (10,10) and a new one of (20,30) give a curve ending at
            // (15,20).
            case MotionEvent.ACTION_MOVE:
                // Curves through the midpoints keep the line smooth.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                // Draws the last stretch from the final midpoint to where the finger lifted.
                path.lineTo(x, y);
                break;
            default:
                // Other actions, such as cancel, add nothing to the path and leave the last point
                // as it was.
                return super.onTouchEvent(event);
        }
        // Stored after the switch, so the next move event still sees the previous point.
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** Wipes everything drawn. */
    public void clear() {
        path.reset();
        invalidate();
    }
}
