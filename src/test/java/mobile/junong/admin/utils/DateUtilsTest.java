/*
 * Checks DateUtils against fixed local dates: formatting millis, digit strings and Dates by
 * pattern, parsing text and millis strings to Dates or null, Chinese weekday names, and lunar
 * month and day names at festivals, a leap month and the lunar table's first day. Every expected
 * Date comes from the date helper, in the JVM's default zone.
 */
package mobile.junong.admin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class DateUtilsTest {

    /** A local time, as the screens make them. */
    private static Date date(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // Clearing drops the current seconds and milliseconds that getInstance carries, so two
        // calls with equal arguments give equal Dates; the assertEquals on Dates below depend on
        // it.
        c.clear();
        // Calendar months start at 0, so callers pass 2 for February.
        c.set(year, month - 1, day, hour, minute);
        return c.getTime();
    }

    @Test
    public void formatsMillisStringsAndDates() {
        DateUtils u = DateUtils.getSelf();
        long t = date(2024, 2, 10, 8, 30).getTime();
        assertEquals("2024-02-10", u.getTimeStr(t, "yyyy-MM-dd"));
        assertEquals("2024年02月10日", u.getTimeStr(t, "yyyy年MM月dd日"));
        assertEquals("02月10日 08:30", u.getTimeStr(t, "MM月dd日 HH:mm"));
        assertEquals("时间:2024.02.10", u.getTimeStr(t, "时间:yyyy.MM.dd"));
        // A long joined with "" is read as milliseconds.
        assertEquals("2024-02-10", u.getTimeStr(t + "", "yyyy-MM-dd"));
        assertEquals("2024-02-10", u.getTimeStr(date(2024, 2, 10, 0, 0), "yyyy-MM-dd"));
        // Text that is no number is shown as it is.
        assertEquals("未知", u.getTimeStr("未知", "yyyy-MM-dd"));
    }

    @Test
    public void parsesPickerTextsAndMillis() {
        DateUtils u = DateUtils.getSelf();
        assertEquals(date(2024, 2, 10, 0, 0), u.getDate("2024-02-10", "yyyy-MM-dd"));
        assertEquals(date(2024, 2, 10, 0, 0), u.getDate("2024年02月10日", "yyyy年MM月dd日"));
        long t = date(2023, 11, 5, 14, 0).getTime();
        // A digit string is read as milliseconds even with a date pattern, so the 14:00 time
        // survives instead of being cut to midnight.
        assertEquals(new Date(t), u.getDate("" + t, "yyyy-MM-dd"));
        assertNull(u.getDate("", "yyyy-MM-dd"));
        assertNull(u.getDate("abc", "yyyy-MM-dd"));
        // Month 13 must give null: a lenient parse would roll it into January of the next year and
        // return a Date.
        assertNull(u.getDate("2024-13-45", "yyyy-MM-dd"));
    }

    @Test
    public void weekOfDate() throws ParseException {
        assertEquals("星期六", DateUtils.getWeekOfDate("2024-02-10"));
        assertEquals("星期一", DateUtils.getWeekOfDate("2024-02-12"));
        // This date covers Sunday, the day Calendar numbers 1.
        assertEquals("星期日", DateUtils.getWeekOfDate("2025-01-05"));
    }

    @Test(expected = ParseException.class)
    public void weekOfBadDateThrows() throws ParseException {
        DateUtils.getWeekOfDate("10/02/2024");
    }

    @Test
    public void lunarDateOfKnownDays() {
        Date springFestival2024 = date(2024, 2, 10, 12, 0);
        assertEquals("正月", DateUtils.getLunarMonth(springFestival2024));
        assertEquals("初一", DateUtils.getLunarDay(springFestival2024));
        // The day before is the last day of the twelfth month of 2023.
        assertEquals("腊月三十", DateUtils.getLunarMonth(date(2024, 2, 9, 12, 0)) + DateUtils.getLunarDay(date(2024, 2, 9, 12, 0)));
        // 2023 had a leap second month: 2023-03-22 to 2023-04-19.
        assertEquals("闰二月初一", DateUtils.getLunarMonth(date(2023, 3, 22, 0, 5)) + DateUtils.getLunarDay(date(2023, 3, 22, 0, 5)));
        // 00:05 on the leap month's first day and 23:55 on its last both still give that calendar
        // day, so times near midnight do not slip into a neighbouring lunar day.
        assertEquals("闰二月廿九", DateUtils.getLunarMonth(date(2023, 4, 19, 23, 55)) + DateUtils.getLunarDay(date(2023, 4, 19, 23, 55)));
        // The next day is an ordinary 三月初一: March 22 to April 19 is 10 + 19 = 29 days, so the leap
        // month ends on its 29th.
        assertEquals("三月初一", DateUtils.getLunarMonth(date(2023, 4, 20, 12, 0)) + DateUtils.getLunarDay(date(2023, 4, 20, 12, 0)));
        // Mid-Autumn 2024 and the first day of the table.
        assertEquals("八月十五", DateUtils.getLunarMonth(date(2024, 9, 17, 12, 0)) + DateUtils.getLunarDay(date(2024, 9, 17, 12, 0)));
        assertEquals("冬月二十", DateUtils.getLunarMonth(date(2024, 12, 20, 12, 0)) + DateUtils.getLunarDay(date(2024, 12, 20, 12, 0)));
        assertEquals(1900, DateUtils.toLunar(date(1900, 1, 31, 12, 0))[0]);
        assertEquals("正月初一", DateUtils.getLunarMonth(date(1900, 1, 31, 12, 0)) + DateUtils.getLunarDay(date(1900, 1, 31, 12, 0)));
    }

    @Test
    public void lunarDateOfTodayIsTodays() {
        Date now = new Date();
        String expected = DateUtils.getLunarMonth(now) + DateUtils.getLunarDay(now);
        String actual = DateUtils.getLunarMonth() + DateUtils.getLunarDay();
        // Unless the day changed between the two reads.
        if (!expected.equals(actual)) {
            Date again = new Date();
            expected = DateUtils.getLunarMonth(again) + DateUtils.getLunarDay(again);
        }
        assertEquals(expected, actual);
    }
}
