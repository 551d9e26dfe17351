package mobile.junong.admin.utils;

import android.webkit.WebView;

import alnolin.lib.onecode.utils.UiUtil;

import java.util.List;

import mobile.junong.admin.App;

/**
 * Checks of form input before it is sent. values[i] is labelled by tips[i]. When a check fails,
 * the first failing field is named in a toast ("请填写通告标题") and true is returned, so callers
 * go on only when the result is false.
 */
public class WidgetLimitUtils {

    /**
     * @return true if a value is null or blank; the first such field is named in a toast
     */
    public static boolean isEmpty(String[] values, String[] tips) {
        return tell(firstEmpty(values, tips, false), false);
    }

    /** The same check on lists, e.g. values read from the widgets into a list. */
    public static boolean isEmpty(List<String> values, List<String> tips) {
        return isEmpty(values == null ? null : values.toArray(new String[0]),
                tips == null ? null : tips.toArray(new String[0]));
    }

    /**
     * @return true if a value is null, blank or a number equal to zero ("0", "0.00"); the first
     * such field is named in a toast
     */
    public static boolean isEmptyOrZero(String[] values, String[] tips) {
        String[] failed = firstFailed(values, tips, true);
        if (failed == null) {
            return false;
        }
        return tell(failed[0], !isBlank(failed[1]));
    }

    /**
     * The label of the first value that is empty (or, with zero, also numerically zero), or null
     * when every value passes. A value without a label is named by its position, from 1.
     */
    static String firstEmpty(String[] values, String[] tips, boolean zero) {
        String[] failed = firstFailed(values, tips, zero);
        return failed == null ? null : failed[0];
    }

    /** {label, value} of the first failing value, or null. */
    private static String[] firstFailed(String[] values, String[] tips, boolean zero) {
        if (values == null) {
            return null;
        }
        for (int i = 0; i < values.length; i++) {
            String value = values[i];
            if (isBlank(value) || (zero && isZero(value))) {
                String tip = tips != null && i < tips.length && tips[i] != null ? tips[i] : String.valueOf(i + 1);
                return new String[]{tip, value};
            }
        }
        return null;
    }

    static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /** True for a number equal to zero; text that is not a number is not zero. */
    static boolean isZero(String value) {
        try {
            return Double.parseDouble(value.trim()) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The toast text for a failed field, e.g. "请填写通告标题" or "播种面积不能为0". */
    static String message(String tip, boolean zero) {
        return zero ? tip + "不能为0" : "请填写" + tip;
    }

    private static boolean tell(String tip, boolean zero) {
        if (tip == null) {
            return false;
        }
        UiUtil.init().toast(App.getInstance(), message(tip, zero));
        return true;
    }

    /** Shows an html text (e.g. a notice body) in the web view, images fitted to its width. */
    public static void showInfo(WebView webView, String html) {
        if (webView == null) {
            return;
        }
        String body = html == null ? "" : html;
        String page = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style>"
                + "</head><body>" + body + "</body></html>";
        webView.loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }
}
