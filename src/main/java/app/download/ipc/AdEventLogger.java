package app.download.ipc;

import java.util.HashMap;
import java.util.Map;

/**
 * Logs analytics events (plain events, page actions and ad steps) to the usage tracker.
 */
public final class AdEventLogger {
    static final String CATEGORY_EVENT = "event";
    static final String CATEGORY_PAGE = "page";
    static final String CATEGORY_AD = "ad";

    private AdEventLogger() {
    }

    public static void log(String eventName) {
        EventTracker3.trackEvent(CATEGORY_EVENT, eventName, new HashMap<String, Object>());
    }

    /** An event with a tag; real is false for an event that was only simulated (e.g. a preview). */
    public static void log(String eventName, String tag, boolean real) {
        Map<String, Object> values = new HashMap<>();
        values.put("tag", tag);
        values.put("real", real);
        EventTracker3.trackEvent(CATEGORY_EVENT, eventName, values);
    }

    public static void log(String pageName, String actionType) {
        Map<String, Object> values = new HashMap<>();
        values.put("action", actionType);
        EventTracker3.trackEvent(CATEGORY_PAGE, pageName, values);
    }

    /** One step of an ad (should show, shown, click, close, load failure) of an ad type. */
    public static void log(EventType2.AdCategory step, String adType, String position, String name) {
        Map<String, Object> values = new HashMap<>();
        values.put("type", adType);
        values.put("position", position);
        values.put("name", name);
        EventTracker3.trackEvent(CATEGORY_AD, step.getType(), values);
    }
}
