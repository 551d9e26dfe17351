// Stand-in for PictureSelector (com.luck.picture.lib): formats a media duration for display.
package com.luck.picture.lib.tools;

import java.util.Locale;

public final class DateUtils {
    private DateUtils() {
    }

    /** A duration in milliseconds as "mm:ss", rounded to the nearest second (e.g. 12500 -> "00:13"). */
    public static String timeParse(long duration) {
        long seconds = Math.round(Math.max(0, duration) / 1000.0);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
