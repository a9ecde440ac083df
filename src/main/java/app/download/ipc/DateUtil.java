/*
 * Calendar helpers in the default time zone. They build day starts and neighbouring days, compare
 * days by year, month and date fields, count spans between instants, and format or parse with
 * decoded patterns. Most day-start builders create a fresh Calendar and pass it to truncateToDay,
 * which mutates and returns its argument. Several checks rely on isTodayCalendar, which treats
 * null as today.
 */
package app.download.ipc;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {
    public static Calendar getCurrentCalendar() {
        return Calendar.getInstance();
    }

    /**
     * Yields 00:00:00.000 of the previous local day; add rolls over month and year boundaries.
     */
    public static Calendar getYesterdayStart() {
        Calendar year = Calendar.getInstance();
        year.add(year.DATE, -1);
        year.set(year.HOUR_OF_DAY, 0);
        year.set(year.MINUTE, 0);
        year.set(year.SECOND, 0);
        year.set(year.MILLISECOND, 0);
        return year;
    }

    /**
     * Only the year, month and date fields are compared, so any time on the previous day matches;
     * a null dt throws.
     */
    public static boolean isYesterday(Calendar dt) {
        Calendar yesterday = DateUtil.getYesterdayStart();
        return yesterday.get(Calendar.YEAR) == dt.get(Calendar.YEAR) &&
                yesterday.get(Calendar.MONTH) == dt.get(Calendar.MONTH) &&
                yesterday.get(Calendar.DATE) == dt.get(Calendar.DATE);
    }

    public static Calendar getTomorrowStart() {
        Calendar year = Calendar.getInstance();
        year.add(year.DATE, 1);
        year.set(year.HOUR_OF_DAY, 0);
        year.set(year.MINUTE, 0);
        year.set(year.SECOND, 0);
        year.set(year.MILLISECOND, 0);
        Log.i(DateUtil.class.getSimpleName(), String.valueOf(year.getTimeInMillis()));
        return year;
    }

    /**
     * DST offsets are added so a daylight-saving shift does not lose a day. For example, end 47
     * real hours after start with an extra 3600000 ms offset gives 48 hours, which is 2 days.
     * Integer division truncates toward zero, and either argument being null gives 0.
     */
    public static int daysBetween(Calendar start, Calendar end) {
        if (start == null || end == null) {
            return 0;
        }
        int days = (int) ((end.getTimeInMillis() + end.get(Calendar.DST_OFFSET) - start.getTimeInMillis() - start.get(Calendar.DST_OFFSET)) / (1000*3600*24));
        return days;
    }

    /**
     * hour is a divisor in milliseconds, and zero returns 0 instead of dividing; the quotient is
     * truncated toward zero, so reversed inputs give a negative count.
     */
    public static int unitsBetween(Calendar start, Calendar end, long hour) {
        if (hour == 0 || start == null || end == null) {
            return 0;
        }
        long startTime = start.getTimeInMillis();
        long endTime = end.getTimeInMillis();
        return (int) ((endTime - startTime) / hour);
    }

    /**
     * A null calendar counts as today.
     */
    public static boolean isTodayCalendar(Calendar dt) {
        if (dt == null) {
            return true;
        }else{
            return DateUtils.isToday(dt.getTimeInMillis());
        }
    }

    public static boolean isSameDay(Calendar dt1, Calendar dt2) {
        if (dt1 == null || dt2 == null) {
            return false;
        }else{
            return dt1.get(Calendar.YEAR) == dt2.get(Calendar.YEAR) &&
                    dt1.get(Calendar.MONTH) == dt2.get(Calendar.MONTH) &&
                    dt1.get(Calendar.DATE) == dt2.get(Calendar.DATE);
        }
    }

    /**
     * Formats the calendar with the decoded pattern in the default locale and compares text; a
     * null calendar throws.
     */
    public static boolean isDateStringEqual(String dtString, Calendar calendar){
        String decrypted = StringCrypto.decryptString("");
        SimpleDateFormat df = new SimpleDateFormat(decrypted, Locale.getDefault());
        String calendarString = df.format(calendar.getTime());
        return TextUtils.equals(dtString, calendarString);
    }

    /**
     * Both instants are read in the default time zone, so the answer depends on the device zone.
     */
    public static boolean isSameDayMillis(long millis1, long millis2) {
        Calendar dt1 = Calendar.getInstance();
        dt1.setTimeInMillis(millis1);
        Calendar dt2 = Calendar.getInstance();
        dt2.setTimeInMillis(millis2);

        return dt1.get(Calendar.YEAR) == dt2.get(Calendar.YEAR) &&
                dt1.get(Calendar.MONTH) == dt2.get(Calendar.MONTH) &&
                dt1.get(Calendar.DATE) == dt2.get(Calendar.DATE);
    }

    /**
     * Compares year, then month, then date against now; the same day returns false on both inner
     * paths, so only a strictly later date is future, and null is not.
     */
    public static boolean isFutureDay(Calendar calendar){
        if (calendar == null) {
            return false;
        }

        Calendar today = Calendar.getInstance();
        if (calendar.get(Calendar.YEAR) > today.get(Calendar.YEAR)) {
            return true;
        } else if (calendar.get(Calendar.YEAR) < today.get(Calendar.YEAR)) {
            return false;
        } else {
            if (calendar.get(Calendar.MONTH) > today.get(Calendar.MONTH)) {
                return true;
            } else if (calendar.get(Calendar.MONTH) < today.get(Calendar.MONTH)) {
                return false;
            } else {
                if (calendar.get(Calendar.DATE) > today.get(Calendar.DATE)) {
                    return true;
                } else if (calendar.get(Calendar.DATE) < today.get(Calendar.DATE)) {
                    return false;
                } else {
                    if (isTodayCalendar(calendar)) {
                        return false;
                    }
                    return false;
                }
            }
        }
    }

    /**
     * Same ordering as isFutureDay but measured against start: true only when calendar's date is
     * strictly later than start's date.
     */
    public static boolean isAfterDay(Calendar start, Calendar calendar) {
        if (start == null || calendar == null) {
            return false;
        }

        if (calendar.get(Calendar.YEAR) > start.get(Calendar.YEAR)) {
            return true;
        } else if (calendar.get(Calendar.YEAR) < start.get(Calendar.YEAR)) {
            return false;
        } else {
            if (calendar.get(Calendar.MONTH) > start.get(Calendar.MONTH)) {
                return true;
            } else if (calendar.get(Calendar.MONTH) < start.get(Calendar.MONTH)) {
                return false;
            } else {
                if (calendar.get(Calendar.DATE) > start.get(Calendar.DATE)) {
                    return true;
                } else if (calendar.get(Calendar.DATE) < start.get(Calendar.DATE)) {
                    return false;
                } else {
                    if (isTodayCalendar(calendar)) {
                        return false;
                    }
                    return false;
                }
            }
        }
    }

    /**
     * True only when calendar is today (or null) and now is earlier than hour:00:00 today;
     * milliseconds of baseTime keep the current value.
     */
    public static boolean isBeforeHourToday(Calendar calendar, int hour){
        long timeStamp = System.currentTimeMillis();

        Calendar baseTime = Calendar.getInstance();
        baseTime.set(Calendar.HOUR_OF_DAY, hour);
        baseTime.set(Calendar.MINUTE, 0);
        baseTime.set(Calendar.SECOND, 0);

        return DateUtil.isTodayCalendar(calendar) && timeStamp < baseTime.getTimeInMillis();

    }

    /**
     * Both bounds fall on today and both are strict. When endHour is not greater than startHour,
     * no instant satisfies both, so a range across midnight is always false.
     */
    public static boolean isCurrentHourInRange(int startHour, int endHour){
        long timeStamp = System.currentTimeMillis();

        Calendar baseTime = Calendar.getInstance();
        baseTime.set(Calendar.HOUR_OF_DAY, startHour);
        baseTime.set(Calendar.MINUTE, 0);
        baseTime.set(Calendar.SECOND, 0);

        Calendar endBaseTime = Calendar.getInstance();
        endBaseTime.set(Calendar.HOUR_OF_DAY, endHour);
        endBaseTime.set(Calendar.MINUTE, 0);
        endBaseTime.set(Calendar.SECOND, 0);

        return baseTime.getTimeInMillis() < timeStamp && timeStamp < endBaseTime.getTimeInMillis();
    }

    /**
     * Today or null returns true at once. Otherwise calendar must be before now and after midnight
     * of today shifted by days, so a negative days looks back; for example, -7 means after
     * midnight seven days ago.
     */
    public static boolean isWithinDaysBefore(Calendar calendar, int days){
        if(DateUtil.isTodayCalendar(calendar)) {
            return true;
        }

        long timeStamp = System.currentTimeMillis();
        Calendar baseTime = Calendar.getInstance();
        baseTime.add(Calendar.DATE, days);
        baseTime.set(Calendar.HOUR_OF_DAY, 0);
        baseTime.set(Calendar.MINUTE, 0);
        baseTime.set(Calendar.SECOND, 0);

        return calendar.getTimeInMillis() < timeStamp &&
                calendar.getTimeInMillis() > baseTime.getTimeInMillis();
    }


    /**
     * Only minutes, seconds and milliseconds are cleared, so the result is the start of the same
     * hour one day earlier; a null timeStamp throws on unboxing.
     */
    public static Calendar getYesterdayFrom(Long timeStamp) {
        Calendar year = Calendar.getInstance();
        year.setTimeInMillis(timeStamp);
        year.add(Calendar.DATE, -1);

        year.set(Calendar.MINUTE, 0);
        year.set(Calendar.SECOND, 0);
        year.set(Calendar.MILLISECOND, 0);
        return year;
    }

    /**
     * Like getYesterdayFrom but steps back days days, keeping the hour.
     */
    public static Calendar getDaysAgoFrom(Long timeStamp, int days) {
        Calendar year = Calendar.getInstance();
        year.setTimeInMillis(timeStamp);
        year.add(Calendar.DATE, -days);

        year.set(Calendar.MINUTE, 0);
        year.set(Calendar.SECOND, 0);
        year.set(Calendar.MILLISECOND, 0);
        return year;
    }

    /**
     * Like getYesterdayFrom but one day forward, keeping the hour.
     */
    public static Calendar getTomorrowFrom(Long timeStamp) {
        Calendar year = Calendar.getInstance();
        year.setTimeInMillis(timeStamp);
        year.add(Calendar.DATE, 1);

        year.set(Calendar.MINUTE, 0);
        year.set(Calendar.SECOND, 0);
        year.set(Calendar.MILLISECOND, 0);
        return year;
    }

    public static Calendar getTodayStart() {
        Calendar year = Calendar.getInstance();
        return truncateToDay(year);
    }

    public static Calendar getDayStartMillis(long timeInMillis) {
        Calendar year = Calendar.getInstance();
        year.setTimeInMillis(timeInMillis);

        return truncateToDay(year);
    }

    /**
     * month is zero-based here, unlike toMillis; set keeps the current time of day until
     * truncateToDay clears it.
     */
    public static Calendar getDayStartOf(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        return truncateToDay(calendar);
    }

    /**
     * Mutates and returns the same instance; null gives null.
     */
    public static Calendar truncateToDay(Calendar year) {
        if (year == null) {
            return null;
        }

        year.set(Calendar.HOUR_OF_DAY, 0);
        year.set(Calendar.MINUTE, 0);
        year.set(Calendar.SECOND, 0);
        year.set(Calendar.MILLISECOND, 0);

        return year;
    }

    /**
     * Returns each local day from startTime's day to endTime's day inclusive as separate Calendars
     * at midnight. For example, Jan 1 10:00 to Jan 3 08:00 gives Jan 1, Jan 2 and Jan 3. If end is
     * before start, the list holds only end.
     */
    public static List<Calendar> listDaysBetween(long startTime, long endTime) {
        Calendar start = getDayStartMillis(startTime);
        Calendar end = getDayStartMillis(endTime);
        List<Calendar> daysBetween = new ArrayList<>();

        if (DateUtil.isSameDay(start, end)) {
            daysBetween.add(start);
            return daysBetween;
        }

        while (end.after(start)) {
            Calendar cal = Calendar.getInstance();
            // A copy is added because start keeps being advanced by the loop.
            cal.setTimeInMillis(start.getTimeInMillis());
            daysBetween.add(cal);
            start.add(Calendar.DATE, 1);
        }
        daysBetween.add(end);
        return daysBetween;
    }

    /**
     * month is zero-based; day 0 of the next month rolls back to the last day of this month on the
     * lenient default Calendar. For example, (2024, 1) sets March 0, which becomes February 29,
     * giving 29.
     */
    public static int getDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month+1, 0, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.get(Calendar.DATE);
    }

    public static String formatMillis(long millis){
        Calendar tick = Calendar.getInstance();
        tick.setTimeInMillis(millis);
        SimpleDateFormat df = null;
        String result = "";
        try {
            // Any exception from the pattern or formatting is swallowed and the empty string is
            // returned.
            df = new SimpleDateFormat(StringCrypto.decryptString(""));
            result = df.format(tick.getTime());
        } catch (Exception ex) {
        }
        return result;
    }

    public static int getCurrentMonth() {
        Calendar c = Calendar.getInstance();
        // Zero-based, with January as 0.
        return c.get(Calendar.MONTH);
    }

    public static String formatCalendar(Calendar calendar){
        SimpleDateFormat ff = new SimpleDateFormat(StringCrypto.decryptString(""));
        // SimpleDateFormat.format accepts the boxed millis as a Number; a null calendar throws.
        return ff.format(calendar.getTimeInMillis());
    }

    public static String formatCalendarDate(Calendar calendar){
        SimpleDateFormat ff = new SimpleDateFormat(StringCrypto.decryptString(""));
        return ff.format(calendar.getTimeInMillis());
    }

    public static String formatMillisSafe(long millis){
        Calendar tick = Calendar.getInstance();
        tick.setTimeInMillis(millis);
        SimpleDateFormat df = null;
        String result = "";
        try {
            df = new SimpleDateFormat(StringCrypto.decryptString(""));
            // Formats the boxed millis instead of a Date, with failures swallowed to an empty
            // string as in formatMillis.
            result = df.format(tick.getTimeInMillis());
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * A null or unparseable input yields the current moment, not a day start; parse failures are
     * reported first.
     */
    public static Calendar parseDate(String date) {
        if (date == null) {
            return Calendar.getInstance();
        }

        Date parsedData = null;
        try {
            SimpleDateFormat ft = new SimpleDateFormat(StringCrypto.decryptString(""));
            parsedData = ft.parse(date);
        } catch (ParseException e) {
            ErrorReporter2.report(e);
            return Calendar.getInstance();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsedData);

        return calendar;
    }

    public static Calendar toCalendar(String date) {
        return parseDate(date);
    }

    public static Calendar toCalendar(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    /** A day can be picked for a record unless it lies in the future. */
    public static boolean isSelectable(Calendar calendar) {
        // isFutureDay already returns false for null, so the explicit check is what makes null not
        // selectable.
        return calendar != null && !isFutureDay(calendar);
    }

    /**
     * Unlike parseDate, null or unparseable input falls back to today's midnight in millis.
     */
    public static long parseDateMillis(String date) {
        if (date == null) {
            return getTodayStart().getTimeInMillis();
        }

        Date parsedData = null;
        try {
            SimpleDateFormat ft = new SimpleDateFormat(StringCrypto.decryptString(""));
            parsedData = ft.parse(date);
        } catch (ParseException e) {
            ErrorReporter2.report(e);
            return getTodayStart().getTimeInMillis();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsedData);

        return calendar.getTimeInMillis();
    }

    public static String formatMillisDirect(long millis) {
        SimpleDateFormat format = new SimpleDateFormat(StringCrypto.decryptString(""));
        // No exception handling here, unlike formatMillis, so a bad pattern propagates.
        return format.format(millis);
    }

    public static long toMillis(int year, int month, int date) {
        Calendar calendar = Calendar.getInstance();
        // month is one-based here and shifted down by one; for example, (2024, 3, 5) gives March 5
        // at local midnight.
        calendar.set(year, month-1, date, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTimeInMillis();
    }
}
