package alnolin.lib.onecode.utils;

import java.util.regex.Pattern;

/**
 * Null-safe string checks and conversions used across the app. None of these methods throws on
 * null or malformed input.
 */
public class StringUtils {

    /**
     * Mainland mobile numbers: 11 digits, starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.toString().trim().length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * For any object (such as a view's tag): true when it is not null and its text is not empty.
     */
    public static boolean isNotEmpty(Object o) {
        return o != null && !isEmpty(o.toString());
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not.
     */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Drops trailing zeros after the decimal point, and the point itself when nothing is left
     * after it: "12.50" gives "12.5", "3.00" gives "3", "100" stays "100". Null gives "".
     */
    public static String delzero(String s) {
        if (s == null) {
            return "";
        }
        String t = s.trim();
        if (t.indexOf('.') < 0 || t.indexOf('e') >= 0 || t.indexOf('E') >= 0) {
            return t;
        }
        int end = t.length();
        while (end > 0 && t.charAt(end - 1) == '0') {
            end--;
        }
        if (end > 0 && t.charAt(end - 1) == '.') {
            end--;
        }
        return end == 0 ? "0" : t.substring(0, end);
    }

    /**
     * True when the text is an http or https address (case-insensitive scheme).
     */
    public static boolean startWithHttp(String s) {
        if (s == null) {
            return false;
        }
        String t = s.trim().toLowerCase();
        return t.startsWith("http://") || t.startsWith("https://");
    }

    /**
     * True when s starts with tag; false when either is null.
     */
    public static boolean startWithTag(String s, String tag) {
        return s != null && tag != null && s.startsWith(tag);
    }

    /**
     * Whole-number value of the text; a decimal is cut to its integer part ("12.9" gives 12).
     * Empty or unreadable text gives 0.
     */
    public static int toInt(String s) {
        if (isEmpty(s)) {
            return 0;
        }
        String t = s.trim();
        try {
            return Integer.parseInt(t);
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(t);
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /**
     * Decimal value of the text; empty or unreadable text gives 0.
     */
    public static double toDouble(String s) {
        if (isEmpty(s)) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * True for an 11-digit mainland mobile number (surrounding spaces ignored).
     */
    public static boolean isMobile(CharSequence s) {
        return s != null && MOBILE.matcher(s.toString().trim()).matches();
    }
}
