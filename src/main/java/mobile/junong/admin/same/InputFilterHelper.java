package mobile.junong.admin.same;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Input limits of the land form: a coordinate typed as degrees, minutes and seconds, and an
 * area.
 */
public class InputFilterHelper {

    /**
     * Limits the longitude parts (degrees 0-180, minutes 0-59, seconds below 60 with up to two
     * decimals), the latitude parts (degrees 0-90, minutes, seconds as before) and the area
     * (a number with up to two decimals). Input that would leave a field out of its range is
     * refused. A null field is skipped.
     */
    public static void setEditText(EditText lonDu, EditText lonFen, EditText lonMiao,
                                   EditText latDu, EditText latFen, EditText latMiao, EditText area) {
        limit(lonDu, 180, true, 0);
        limit(lonFen, 59, true, 0);
        limit(lonMiao, 60, false, 2);
        limit(latDu, 90, true, 0);
        limit(latFen, 59, true, 0);
        limit(latMiao, 60, false, 2);
        limit(area, Double.MAX_VALUE, true, 2);
    }

    private static void limit(EditText editText, double max, boolean maxAllowed, int decimals) {
        if (editText == null) {
            return;
        }
        editText.setInputType(decimals > 0
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                : InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new RangeFilter(max, maxAllowed, decimals)});
    }

    /**
     * True if the text is an unsigned number with at most {@code decimals} places whose value is
     * at most max (below max when maxAllowed is false). An empty text, or one still being typed
     * ("12."), is allowed.
     */
    static boolean isAllowed(String text, double max, boolean maxAllowed, int decimals) {
        if (text.length() == 0) {
            return true;
        }
        int point = text.indexOf('.');
        if (point >= 0 && (decimals <= 0 || text.indexOf('.', point + 1) >= 0
                || text.length() - point - 1 > decimals)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != '.' && (c < '0' || c > '9')) {
                return false;
            }
        }
        if (text.equals(".")) {
            return true;
        }
        double value = Double.parseDouble(text);
        return maxAllowed ? value <= max : value < max;
    }

    static class RangeFilter implements InputFilter {
        private final double max;
        private final boolean maxAllowed;
        private final int decimals;

        RangeFilter(double max, boolean maxAllowed, int decimals) {
            this.max = max;
            this.maxAllowed = maxAllowed;
            this.decimals = decimals;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            // null keeps the change, "" refuses it.
            return isAllowed(result, max, maxAllowed, decimals) ? null : "";
        }
    }
}
