package app.download.ipc;

/**
 * What the host app tells the analytics records (set up by LaunchManager.init).
 */
public interface Callback4 {
    /** The id of this install (user or device). */
    String getId();

    /** The value (e.g. channel) every session record carries. */
    String getValue();

    /** The launch kind records are filed under. */
    EventCategory getCategory();

    /** The action a new action record starts with. */
    EventType2.ActionType getMode();

    /** The screen in front. */
    String getScreenName();

    /** Hands one analytics record (its name and values) to the host's analytics. */
    void log(String type, String eventName, java.util.Map<String, String> attributes);
}
