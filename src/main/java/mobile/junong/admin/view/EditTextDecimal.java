package mobile.junong.admin.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An edit text for decimal numbers that keeps at most a given number of digits after the
 * point. {@link #decimal(EditText, int)} gives the same limit to any edit text.
 */
public class EditTextDecimal extends EditText {

    public EditTextDecimal(Context context) {
        super(context);
    }

    public EditTextDecimal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextDecimal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Lets the edit text take an unsigned decimal number with at most {@code digits} places
     * after the point: typed or pasted characters that would break this are dropped, e.g. with
     * 3 places "1.23456" becomes "1.234", and a second point is refused. The filter is added to
     * those the edit text already has.
     */
    public static void decimal(EditText editText, int digits) {
        if (editText == null) {
            return;
        }
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new DecimalFilter(digits);
        editText.setFilters(filters);
    }

    /** True if text is digits with at most one point and at most {@code digits} after it. */
    static boolean isAllowed(CharSequence text, int digits) {
        int point = -1;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '.') {
                if (point >= 0 || digits <= 0) {
                    return false;
                }
                point = i;
            } else if (c < '0' || c > '9') {
                return false;
            }
        }
        return point < 0 || text.length() - point - 1 <= digits;
    }

    /** Keeps of each insertion the characters that leave an allowed number. */
    static class DecimalFilter implements InputFilter {
        private final int digits;

        DecimalFilter(int digits) {
            this.digits = digits;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String before = dest.subSequence(0, dstart).toString();
            String after = dest.subSequence(dend, dest.length()).toString();
            if (isAllowed(before + source.subSequence(start, end) + after, digits)) {
                // null keeps the insertion as it is.
                return null;
            }
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (isAllowed(before + kept + c + after, digits)) {
                    kept.append(c);
                }
            }
            return kept.toString();
        }
    }
}
