package app.download.ipc;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks one showing of the feedback dialog: started when it opens with the host that names the app
 * and logs the events, stopped when the user goes on to rate; the host logs how long it stayed open.
 */
public final class EventTracker5 {

    /** What the tracker needs from the app. */
    public interface Host {
        String getAppName();

        String getHintText();

        void logEvent(String key, String value);

        void logEventWithParams(String key, Map<String, Object> value);
    }

    private static final String EVENT = "feedback_dialog";
    private static final EventTracker5 INSTANCE = new EventTracker5();

    private Host host;
    private long startTime;

    private EventTracker5() {
    }

    public static EventTracker5 getInstance() {
        return INSTANCE;
    }

    public void start(Context context, Host host) {
        this.host = host;
        this.startTime = System.currentTimeMillis();
        if (host != null) {
            host.logEvent(EVENT, "show");
        }
    }

    public void stop() {
        Host current = host;
        host = null;
        if (current == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("action", "rate");
        params.put("app", current.getAppName());
        params.put("duration", System.currentTimeMillis() - startTime);
        current.logEventWithParams(EVENT, params);
    }
}
