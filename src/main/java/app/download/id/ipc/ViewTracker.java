package app.download.id.ipc;

import android.util.Log;

/**
 * Counts how often the calendar header is shown and its history button is tapped. No analytics
 * service is joined, so the counts go to the log.
 */
public final class ViewTracker {

    private static final String TAG = "ViewTracker";
    private static int shown;
    private static int clicks;

    private ViewTracker() {
    }

    public static void trackViewShown() {
        shown++;
        Log.d(TAG, "header shown " + shown);
    }

    public static void trackClick() {
        clicks++;
        Log.d(TAG, "history tapped " + clicks);
    }
}
