package app.download.ipc;

import java.util.Map;
import java.util.UUID;

/**
 * What the host app gives the analytics records (LaunchManager.init): where records go
 * (onEvent), the page in front and the clock. The record fields the host does not set have
 * defaults: a fresh session id, the launch kind LaunchManager saw, no action mode.
 */
public interface AnalyticsHostCallback {
    /** Hands one analytics record (its kind, name and values) to the host's analytics. */
    void onEvent(String msg, String tag, Map<String, String> args);

    /** The page in front. */
    String getCurrentPage();

    /** The time of a new record. */
    long getTimestamp();

    /** The id of a new session. */
    default String getId() {
        return UUID.randomUUID().toString();
    }

    /** The value (e.g. channel) every session record carries; none by default. */
    default String getValue() {
        return null;
    }

    /** The launch kind records are filed under. */
    default EventCategory getCategory() {
        return LaunchManager.isInitialized() ? LaunchManager.getInstance().getLaunchType() : EventCategory.ICON_LAUNCH;
    }

    /** The action a new action record starts with; none by default. */
    default EventType2.ActionType getMode() {
        return null;
    }

    /** The screen in front. */
    default String getScreenName() {
        return getCurrentPage();
    }
}
