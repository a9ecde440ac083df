package app.download.ipc;

import android.util.Log;

/**
 * Records the app's own analytics events (a setting changed, the period history) under a name
 * with one value. No analytics service is joined, so the events go to the log.
 */
public class EventTracker2 {

    private static final String TAG = "EventTracker2";

    public EventTracker2() {
    }

    public static void logEvent(String event, String value) {
        Log.d(TAG, event + "=" + value);
    }

    public static void track(String event, String value) {
        Log.d(TAG, event + "=" + value);
    }
}
