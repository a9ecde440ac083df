package app.download.ipc;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date arithmetic of the month grid (MonthView): months are 1 to 12, weeks start on Sunday and a
 * week day is 0 (Sunday) to 6 (Saturday).
 */
public final class CalendarUtil {

    private CalendarUtil() {
    }

    /** The number the date pattern gives for the date (e.g. its year); 0 when it gives none. */
    public static int getDatePart(String pattern, Date date) {
        if (TextUtils.isEmpty(pattern)) {
            return 0;
        }
        try {
            return Integer.parseInt(new SimpleDateFormat(pattern, Locale.US).format(date));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static Calendar toCalendar(CalendarDate date) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(date.getYear(), date.getMonth() - 1, date.getDay());
        return calendar;
    }

    public static int getWeekOfYear(CalendarDate date) {
        return toCalendar(date).get(Calendar.WEEK_OF_YEAR);
    }

    public static int getWeekday(CalendarDate date) {
        return toCalendar(date).get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static boolean isWeekend(CalendarDate date) {
        int weekday = getWeekday(date);
        return weekday == 0 || weekday == 6;
    }

    public static int getMonthDaysCount(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Leading cells of the month's first row: the days of the previous month before the 1st. */
    private static int getMonthLeadingCount(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** Rows the month takes in a Sunday-first grid. */
    public static int getMonthWeekCount(int year, int month) {
        int cells = getMonthLeadingCount(year, month) + getMonthDaysCount(year, month);
        return (cells + 6) / 7;
    }

    /** The row of the date in its month's grid, from 0. */
    public static int getWeekOfMonth(CalendarDate date) {
        return (getMonthLeadingCount(date.getYear(), date.getMonth()) + date.getDay() - 1) / 7;
    }

    /** Whether the date's month lies within start year/month and end year/month. */
    public static boolean isCalendarInRange(CalendarDate date, int startYear, int startMonth, int endYear, int endMonth) {
        int value = date.getYear() * 12 + date.getMonth();
        return value >= startYear * 12 + startMonth && value <= endYear * 12 + endMonth;
    }

    /** Whole weeks from the Sunday-first row of the start month's 1st to the date's row. */
    public static int getFirstDayOffset(CalendarDate date, int startYear, int startMonth) {
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(startYear, startMonth - 1, 1);
        start.add(Calendar.DATE, -(start.get(Calendar.DAY_OF_WEEK) - 1));
        long days = CalendarDayUtils.daysBetweenMillis(start.getTimeInMillis(), toCalendar(date).getTimeInMillis());
        return (int) (days / 7);
    }
}
