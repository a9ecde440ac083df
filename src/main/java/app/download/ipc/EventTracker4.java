package app.download.ipc;

import java.util.Map;

/**
 * The analytics event sink: events with their parameters.
 */
public interface EventTracker4 {
    void put(String event, Map<String, String> params);

    void logEvent(String event, Map<String, String> params);

    Map<String, String> get();

    Map<String, String> getValue();

    Map<String, String> getDefaultParams();
}
