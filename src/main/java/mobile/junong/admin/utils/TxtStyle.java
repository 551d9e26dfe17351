package mobile.junong.admin.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

/**
 * Styles consecutive parts of a text with text-appearance styles, e.g. a title in one style and
 * the value after it in another:
 * {@code new TxtStyle(ctx, title + value).add(title.length(), R.style.work_title)
 * .add(value.length(), R.style.work_content).set(textView)}.
 */
public class TxtStyle {

    private final Context context;
    private final SpannableString text;
    /** Where the next part starts. */
    private int start;

    public TxtStyle(Context context, String text) {
        this.context = context;
        this.text = new SpannableString(text == null ? "" : text);
    }

    /**
     * Gives the next {@code length} characters the style. A part running past the end is cut
     * at the end; an empty part is skipped.
     */
    public TxtStyle add(int length, int style) {
        int end = Math.min(start + Math.max(length, 0), text.length());
        if (end > start) {
            text.setSpan(new TextAppearanceSpan(context, style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        start = end;
        return this;
    }

    /** Shows the styled text in the text view. */
    public void set(TextView textView) {
        if (textView != null) {
            textView.setText(text);
        }
    }
}
