package app.download.ipc;

import android.util.Log;

import java.util.Map;

/**
 * The core of the app's event reporting ({@link PromoTracker}, {@link DefaultConfig2}): an event
 * is a name with parameters. No analytics service is joined here, so an event goes to the log.
 */
public class BaseConfig {

    private static final String TAG = "Events";

    public static void logEvent(String eventName) {
        Log.d(TAG, String.valueOf(eventName));
    }

    public static void logEvent(String eventName, String value) {
        Log.d(TAG, eventName + " " + value);
    }

    public static void logEvent(String eventName, Map<String, ?> params) {
        Log.d(TAG, eventName + " " + params);
    }

    /** Event names are kept lower case with underscores. */
    public static String formatEventName(String name) {
        return name == null ? "" : name.trim().toLowerCase(java.util.Locale.US).replace(' ', '_');
    }
}
