package alnolin.lib.onecode.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import mobile.junong.admin.R;

/**
 * A text button with rounded corners. Its colours come from {@link #initColor(int, int, int, int)};
 * until then it is filled with the app's main colour with white text, unless the layout gives it
 * a background of its own.
 */
public class FilletBtView extends TextView {
    private final float radius;
    private final int strokeWidth;

    public FilletBtView(Context context) {
        this(context, null);
    }

    public FilletBtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = context.getResources().getDisplayMetrics().density;
        radius = 5 * dp;
        strokeWidth = Math.max(1, (int) dp);
        setGravity(Gravity.CENTER);
        setClickable(true);
        if (getBackground() == null) {
            int main = ContextCompat.getColor(context, R.color.onecode_main_color);
            initColor(main, ContextCompat.getColor(context, R.color.onecode_main_color_pressed), main, Color.WHITE);
        }
    }

    /**
     * Sets the colours (0 is transparent).
     *
     * @param normalColor  fill when not pressed
     * @param pressedColor fill while pressed
     * @param strokeColor  the border
     * @param textColor    the text
     */
    public void initColor(int normalColor, int pressedColor, int strokeColor, int textColor) {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, shape(pressedColor, strokeColor));
        states.addState(new int[]{}, shape(normalColor, strokeColor));
        setBackground(states);
        setTextColor(textColor);
    }

    private GradientDrawable shape(int fill, int stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(radius);
        d.setColor(fill);
        d.setStroke(strokeWidth, stroke);
        return d;
    }
}
