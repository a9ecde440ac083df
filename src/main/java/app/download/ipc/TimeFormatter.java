/*
 * Formats times as strings. A date is formatted with a fixed pattern in the default locale. A
 * count of seconds is shown as either minutes or seconds, each with a suffix. A count of
 * milliseconds is shown as a minutes-and-seconds clock with single digits padded.
 */
package app.download.ipc;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import android.support.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatter {

    public static final TimeFormatter shared = new TimeFormatter();

    private TimeFormatter() {
    }

    @NonNull
    public final String formatDate(@NonNull Date date) {
        Intrinsics.checkNotNull(date, StringCrypto.decryptString(""));
        String result =
                (new SimpleDateFormat(StringCrypto.decryptString(""), Locale.getDefault())).format(date);
        Preconditions2.checkNotNullResult(result, StringCrypto.decryptString(""));
        return result;
    }

    @NonNull
    public final String formatShortDuration(int seconds) {
        int min = seconds / 60;
        int sec = seconds % 60;
        // Once a full minute is reached, only minutes are shown and the leftover seconds are
        // dropped. For example, 125 gives 2 with the minutes suffix, and 45 gives 45 with the
        // seconds suffix.
        String result = min != 0 ? "" + min + StringCrypto.decryptString("") : "" + sec + StringCrypto.decryptString("");
        return result;
    }

    @NonNull
    public final String formatClock(long ms) {
        // For example, 125000 ms gives 125 s, which is 2 minutes and 5 seconds, and both values
        // get the padding prefix. Minutes are not wrapped into hours, so 3700000 ms gives 61
        // minutes and 40 seconds.
        long seconds = ms / 1000L;
        long mins = seconds / 60L;
        long secs = seconds % 60L;
        StringBuilder sb = new StringBuilder();
        long maxSingleDigit = 9;
        // Padding applies only to values from 0 to 9, so negative inputs are printed without it.
        if (0L <= mins && maxSingleDigit >= mins) {
            sb.append(StringCrypto.decryptString(""));
        }

        sb.append(mins);
        sb.append(StringCrypto.decryptString(""));
        if (0L <= secs && maxSingleDigit >= secs) {
            sb.append(StringCrypto.decryptString(""));
        }

        sb.append(secs);
        String result = sb.toString();
        Preconditions2.checkNotNullResult(result, StringCrypto.decryptString(""));
        return result;
    }
}
