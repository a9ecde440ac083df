package com.eldedor.android.mediation.utility;

/**
 * The mediation layer's clock.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
