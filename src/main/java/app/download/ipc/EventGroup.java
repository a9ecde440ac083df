package app.download.ipc;

/**
 * The group an analytics event is filed under: a screen (activity) or anything else.
 */
public enum EventGroup {
    activity,
    others;

    /** The group of an event whose detail names its origin: a screen when it names an activity. */
    public static String getPageType(String detail, EventGroup fallback) {
        if (detail != null && (detail.endsWith("Activity") || detail.endsWith("Act"))) {
            return activity.name();
        }
        return fallback == null ? others.name() : fallback.name();
    }
}
