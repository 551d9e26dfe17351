package mobile.junong.admin.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers shared by the screens: formatting of millisecond times, parsing of the picker
 * texts, the day of the week, and today's date in the Chinese lunar calendar.
 */
public class DateUtils {

    private static DateUtils self;

    public DateUtils() {
    }

    public static DateUtils getSelf() {
        if (self == null) {
            self = new DateUtils();
        }
        return self;
    }

    /**
     * Formats a time in milliseconds with the pattern. The pattern may carry quoted or plain
     * Chinese text around the fields, e.g. "时间:yyyy.MM.dd".
     */
    public String getTimeStr(long time, String pattern) {
        return getTimeStr(new Date(time), pattern);
    }

    /**
     * Formats a time given as a string of milliseconds (e.g. a long joined with ""). A string
     * that is not a number is returned as it is, and null gives "".
     */
    public String getTimeStr(String time, String pattern) {
        if (time == null) {
            return "";
        }
        String t = time.trim();
        try {
            return getTimeStr(Long.parseLong(t), pattern);
        } catch (NumberFormatException e) {
            return time;
        }
    }

    public String getTimeStr(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses a date text written with the pattern, e.g. ("2024-02-10", "yyyy-MM-dd"). A string
     * of digits that the pattern cannot read is taken as milliseconds, as the screens also pass
     * stored times joined with "". Returns null when neither works (or for null or blank text),
     * so a picker then opens on the current day.
     */
    public Date getDate(String str, String pattern) {
        if (str == null) {
            return null;
        }
        String s = str.trim();
        if (s.length() == 0) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        format.setLenient(false);
        // Like SimpleDateFormat.parse(String), text after the date is ignored.
        Date date = format.parse(s, new ParsePosition(0));
        if (date != null) {
            return date;
        }
        if (s.matches("-?\\d+")) {
            try {
                return new Date(Long.parseLong(s));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * The day of the week of a "yyyy-MM-dd" date, e.g. "2024-02-10" gives "星期六".
     *
     * @throws ParseException when the text is not such a date
     */
    public static String getWeekOfDate(String date) throws ParseException {
        if (date == null) {
            throw new ParseException("null date", 0);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(format.parse(date.trim()));
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    // ---------------------------------------------------------------------------------------
    // Chinese lunar calendar, by table, for 1900-01-31 (lunar 1900 正月初一) to the end of 2100.

    /**
     * One entry per lunar year from 1900 to 2100. Bits 15..4 give the length of months 1..12
     * (bit 0x8000 is month 1; set = 30 days, clear = 29). Bits 3..0 name the leap month
     * (0 = none), and bit 0x10000 set means the leap month has 30 days.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,  // 1900-1909
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,  // 1910-1919
            0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,  // 1920-1929
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,  // 1930-1939
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,  // 1940-1949
            0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,  // 1950-1959
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,  // 1960-1969
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,  // 1970-1979
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,  // 1980-1989
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,  // 1990-1999
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,  // 2000-2009
            0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,  // 2010-2019
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,  // 2020-2029
            0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,  // 2030-2039
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,  // 2040-2049
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,  // 2050-2059
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,  // 2060-2069
            0x092d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,  // 2070-2079
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,  // 2080-2089
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,  // 2090-2099
            0x0d520,  // 2100-2100
    };

    private static final int LUNAR_FIRST_YEAR = 1900;
    private static final String[] LUNAR_MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] LUNAR_DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] LUNAR_DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /** Today's lunar month, e.g. "正月" or "闰四月". */
    public static String getLunarMonth() {
        return getLunarMonth(new Date());
    }

    /** Today's lunar day, e.g. "初一", "十五", "廿三". */
    public static String getLunarDay() {
        return getLunarDay(new Date());
    }

    static String getLunarMonth(Date date) {
        int[] lunar = toLunar(date);
        return (lunar[3] == 1 ? "闰" : "") + LUNAR_MONTHS[lunar[1] - 1] + "月";
    }

    static String getLunarDay(Date date) {
        int day = toLunar(date)[2];
        if (day == 10) {
            return "初十";
        } else if (day == 20) {
            return "二十";
        } else if (day == 30) {
            return "三十";
        }
        return LUNAR_DAY_TENS[day / 10] + LUNAR_DIGITS[day % 10 - 1];
    }

    /**
     * Converts the local calendar day of the date to the lunar date.
     *
     * @return {lunar year, month 1..12, day 1..30, 1 if the month is the leap one else 0}
     * @throws IllegalArgumentException for a day outside the table
     */
    static int[] toLunar(Date date) {
        Calendar local = Calendar.getInstance();
        local.setTime(date);
        // Whole days between 1900-01-31 and the local day, counted in UTC to stay clear of
        // daylight-saving shifts.
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH));
        long dayMillis = utc.getTimeInMillis();
        utc.clear();
        utc.set(1900, Calendar.JANUARY, 31);
        int offset = (int) ((dayMillis - utc.getTimeInMillis()) / (24L * 60 * 60 * 1000));
        if (offset < 0) {
            throw new IllegalArgumentException("date before 1900-01-31");
        }

        int year = LUNAR_FIRST_YEAR;
        while (true) {
            if (year - LUNAR_FIRST_YEAR >= LUNAR_INFO.length) {
                throw new IllegalArgumentException("date after lunar year 2100");
            }
            int days = yearDays(year);
            if (offset < days) {
                break;
            }
            offset -= days;
            year++;
        }

        int leap = leapMonth(year);
        int month = 1;
        boolean isLeap = false;
        while (true) {
            int days = isLeap ? leapDays(year) : monthDays(year, month);
            if (offset < days) {
                break;
            }
            offset -= days;
            if (!isLeap && month == leap) {
                // The leap month follows the ordinary month of the same number.
                isLeap = true;
            } else {
                isLeap = false;
                month++;
            }
        }
        return new int[]{year, month, offset + 1, isLeap ? 1 : 0};
    }

    private static int info(int year) {
        return LUNAR_INFO[year - LUNAR_FIRST_YEAR];
    }

    private static int leapMonth(int year) {
        return info(year) & 0xf;
    }

    private static int leapDays(int year) {
        if (leapMonth(year) == 0) {
            return 0;
        }
        return (info(year) & 0x10000) != 0 ? 30 : 29;
    }

    private static int monthDays(int year, int month) {
        return (info(year) & (0x8000 >> (month - 1))) != 0 ? 30 : 29;
    }

    private static int yearDays(int year) {
        int sum = 0;
        for (int m = 1; m <= 12; m++) {
            sum += monthDays(year, m);
        }
        return sum + leapDays(year);
    }
}
