package app.download.ipc;

/**
 * Settings of the session tracker: whether it was started from an activity, and who hears its events.
 */
public final class SessionTrackerConfig {
    private static volatile boolean activityMode;
    private static volatile SessionManager.EventListener eventListener;

    private SessionTrackerConfig() {
    }

    public static void setActivityMode(boolean fromActivity) {
        activityMode = fromActivity;
    }

    public static void setEventListener(SessionManager.EventListener listener) {
        eventListener = listener;
    }
}
