/*
 * Tests whether a timestamp lies within a given number of whole days before now, and logs the
 * result when SystemPropertyReader's debug flag is set.
 */
package com.ta.utdid2.device3;

import android.util.Log;

import app.download.ipc.StringCrypto;

@SuppressWarnings("unused")
public class DateRangeUtil {

    public static final String TAG = "";

    public static boolean isWithinDays(long sinceTimestamp, int days) {
        boolean result = false;
        long curTime = System.currentTimeMillis();
        // Integer division truncates, so a gap of 47 hours gives diffDays 1, which passes for days
        // 2. A future timestamp gives a negative count, which passes for any non-negative days.
        long diffDays = (curTime - sinceTimestamp) / 86400000L;

        if (diffDays < days) {
            result = true;
        }

        if (SystemPropertyReader.debugEnabled) {
            Log.d(DateRangeUtil.TAG, new StringBuilder(StringCrypto.decryptString("")).append(result)
                    .append(StringCrypto.decryptString("")).append(sinceTimestamp).append(StringCrypto.decryptString(""))
                    .append(System.currentTimeMillis()).toString());
        }

        return result;
    }
}
