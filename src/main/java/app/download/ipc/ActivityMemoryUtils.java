package app.download.ipc;

import android.app.ActivityManager;

/**
 * Figures from the system's memory info.
 */
public final class ActivityMemoryUtils {

    private ActivityMemoryUtils() {
    }

    /** The share of the device's memory in use, in percent (0 when the total is unknown). */
    public static int getMemoryUsagePercent(ActivityManager.MemoryInfo info) {
        if (info == null || info.totalMem <= 0) {
            return 0;
        }
        return (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }
}
