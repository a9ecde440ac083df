/*
 * Turns millisecond timestamps and Calendar values into display strings in the default locale; two
 * methods switch pattern depending on whether the language matches one of two codes.
 * formatRelativeTime takes seconds, converts them to milliseconds and sorts the elapsed time into
 * buckets, formatting each through TextFormatter.getPluralSafe. It checks isYesterday before the
 * hours bucket and falls back to formatDuration beyond seven days. Each call builds its own
 * Calendar and SimpleDateFormat, so no formatter state is shared between calls.
 */
package app.download.ipc;

import android.content.Context;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateFormatter {

    private static final int SECONDS_PER_MINUTE = 60;
    private static final int SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE;
    /**
     * 24 * 3600 = 86400 seconds.
     */
    private static final int SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;

    public static String formatDuration(long timestampMillis) {
        Calendar ongoingCal = Calendar.getInstance();
        ongoingCal.setTimeInMillis(timestampMillis);

        Locale locale = Locale.getDefault();

        // For the two matching languages, day, month and year are formatted separately and joined
        // by a template in day, month, year argument order.
        if (StringCrypto.decryptString("").equals(locale.getLanguage()) || StringCrypto.decryptString("").equals(locale.getLanguage())) {

            SimpleDateFormat dfMonth = new SimpleDateFormat(StringCrypto.decryptString(""), locale);
            SimpleDateFormat diDay = new SimpleDateFormat(StringCrypto.decryptString(""), locale);
            SimpleDateFormat diYear = new SimpleDateFormat(StringCrypto.decryptString(""), locale);

            return String.format(Locale.getDefault(), StringCrypto.decryptString(""), diDay.format(ongoingCal.getTime()), dfMonth.format(ongoingCal.getTime()), diYear.format(ongoingCal.getTime()));
        } else {
            return new SimpleDateFormat(StringCrypto.decryptString(""), Locale.getDefault()).format(ongoingCal.getTime());
        }
    }

    public static String formatDateTime(long timestampMillis) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestampMillis);

        Locale locale = Locale.getDefault();

        // Uses the same two-language test as formatDuration.
        if (StringCrypto.decryptString("").equals(locale.getLanguage()) || StringCrypto.decryptString("").equals(locale.getLanguage())) {
            return new SimpleDateFormat(StringCrypto.decryptString(""), Locale.getDefault()).format(cal.getTime());
        } else {
            return new SimpleDateFormat(StringCrypto.decryptString(""), Locale.getDefault()).format(cal.getTime());
        }
    }

    public static String formatDayMonth(Calendar cal) {
        Locale locale = Locale.getDefault();
        SimpleDateFormat format = new SimpleDateFormat(StringCrypto.decryptString(""), locale);
        return format.format(cal.getTime());
    }

    public static String formatTimeOnly(Calendar cal) {
        Locale locale = Locale.getDefault();
        SimpleDateFormat format = new SimpleDateFormat(StringCrypto.decryptString(""), locale);

        return format.format(cal.getTime());
    }

    public static String formatDateYear(Calendar cal) {
        Locale locale = Locale.getDefault();
        SimpleDateFormat formatFirst = new SimpleDateFormat(StringCrypto.decryptString(""), locale);
        return formatFirst.format(cal.getTime());
    }

    public static String formatDateFull(Calendar cal) {
        Locale locale = Locale.getDefault();
        SimpleDateFormat formatFull = new SimpleDateFormat(StringCrypto.decryptString(""), locale);
        return formatFull.format(cal.getTime());
    }

    public static boolean isYesterday(long timestampMillis) {
        Calendar yesterday = Calendar.getInstance();
        // Yesterday is computed from the current time. Comparing both YEAR and DAY_OF_YEAR from
        // the shifted calendar handles the turn of the year correctly.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestampMillis);

        return (Integer.compare(yesterday.get(Calendar.YEAR), cal.get(Calendar.YEAR)) == 0 && Integer.compare(yesterday.get(Calendar.DAY_OF_YEAR), cal.get(Calendar.DAY_OF_YEAR)) == 0);
    }

    /**
     * Describes how long ago {@code timestamp} (in seconds) was, falling back
     * to a full date after a week.
     */
    public static String formatRelativeTime(Context context, long timestamp) {
        if (context == null) {
            return "";
        }

        // The input is in seconds, unlike the millisecond inputs of the other methods.
        long convertingDate = timestamp * 1000L;
        long current_time = System.currentTimeMillis();


        // Future timestamps and non-positive ones give an empty string.
        if (current_time > convertingDate && convertingDate > 0) {

            long seconds = (current_time - convertingDate) / 1000L;
            // A gap under 1000 ms divides to 0 and is raised to 1, so the text never shows zero
            // seconds.
            if (seconds < 1) {
                seconds = 1;
            }

            if (seconds < SECONDS_PER_MINUTE) {
                return TextFormatter.getPluralSafe(R.plurals.f, (int) seconds, seconds);
            }

            if (seconds < SECONDS_PER_HOUR) {
                // For example, 150 seconds gives 2 minutes, using integer division.
                int minutes = (int) seconds / SECONDS_PER_MINUTE;

                return TextFormatter.getPluralSafe(R.plurals.e, minutes, (long) minutes);
            }

            // This runs before the hours bucket, so a time 3 hours ago (10800 s) that falls on the
            // previous calendar day shows the yesterday string instead of an hour count.
            if (isYesterday(convertingDate)) {
                return context.getString(R.string.z6);
            }

            if (seconds < SECONDS_PER_DAY) {
                int hours = (int) seconds / SECONDS_PER_HOUR;
                return TextFormatter.getPluralSafe(R.plurals.d, hours, (long) hours);
            }
            // The bound is inclusive: exactly 604800 seconds gives 7 days, and anything longer is
            // shown as a full date by formatDuration.
            if (seconds <= 7 * SECONDS_PER_DAY) {
                int days = (int) seconds / SECONDS_PER_DAY;
                return TextFormatter.getPluralSafe(R.plurals.c, days, (long) days);
            }
            return formatDuration(convertingDate);
        }
        return "";

    }

    public static String formatIsoDate(long timestamp) {
        // This constructor uses the default locale. DateFormat.format(Object) accepts the boxed
        // long as a Number and treats it as epoch milliseconds.
        return new SimpleDateFormat(StringCrypto.decryptString(""))
                .format(timestamp);
    }
}
