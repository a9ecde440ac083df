package app.download.ipc;

import android.app.ActivityManager;

/**
 * Values of the activity manager.
 */
public final class ActivityManagerUtils {

    private ActivityManagerUtils() {
    }

    /** The heap limit (MB) of an app that asks for a large heap. */
    public static int getLargeMemoryClass(ActivityManager am) {
        return am == null ? 0 : am.getLargeMemoryClass();
    }
}
