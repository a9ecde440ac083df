/*
 * Checks whether an Activity's window has the FLAG_FULLSCREEN bit (1024, or 0x400) set.
 */
package app.download.ipc;

import android.app.Activity;

public final class WindowUtils {
    public static boolean isFullscreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & 1024) == 1024;
    }
}
