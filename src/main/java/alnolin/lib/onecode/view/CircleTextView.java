package alnolin.lib.onecode.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text in a round (pill-shaped when wider than high) badge, such as an unread count. Colours
 * come from {@link #setData(int, int, int, int)}; by default a red badge with white text.
 */
public class CircleTextView extends TextView {
    private final int strokeWidth;

    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        if (getBackground() == null) {
            int red = Color.parseColor("#CC0000");
            setData(red, red, 0, Color.WHITE);
        }
    }

    /**
     * Sets the colours (0 is transparent).
     *
     * @param normalColor  fill
     * @param pressedColor fill while pressed
     * @param strokeColor  the border
     * @param textColor    the text
     */
    public void setData(int normalColor, int pressedColor, int strokeColor, int textColor) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor, strokeColor));
        states.addState(new int[]{}, shape(normalColor, strokeColor));
        setBackground(states);
        setTextColor(textColor);
    }

    private GradientDrawable shape(int fill, int stroke) {
        GradientDrawable d = new GradientDrawable();
        // Larger than any badge, so the ends are half circles.
        d.setCornerRadius(10000);
        d.setColor(fill);
        d.setStroke(strokeWidth, stroke);
        return d;
    }
}
