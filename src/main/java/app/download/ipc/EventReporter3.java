/*
 * Reports a named event whose parameters come as a map or a JSON object.
 */
package app.download.ipc;

import java.util.Map;

import org.json.JSONObject;

/**
 * 事件上报契约。
 */
public interface EventReporter3 {

    void report(String eventName, Map<String, Object> params);

    void report(String eventName, JSONObject params);
}
