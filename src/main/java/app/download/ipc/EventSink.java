package app.download.ipc;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A store of sampled event payloads, kept per event name until they are uploaded.
 */
public interface EventSink {

    void add(String eventName, JSONObject params);

    void remove(String eventName);

    /** The payloads kept for the event, or null when none. */
    JSONArray get(String eventName);
}
