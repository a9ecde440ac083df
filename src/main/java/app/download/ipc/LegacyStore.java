/*
 * Deprecated static passthrough to Analytics for reading stored values, reading the JSON object
 * and removing keys. Only removeValue adds logic of its own.
 */
package app.download.ipc;

import org.json.JSONObject;

@Deprecated
public class LegacyStore {

    public static <T> T getValue(String key, T defaultValue) {
        return Analytics.getValue(key, defaultValue);
    }

    public static <T> T getValueOfType(String key, T defaultValue, Class<T> type) {
        return Analytics.getValueOfType(key, defaultValue, type);
    }

    public static JSONObject getJson() {
        return Analytics.getJson();
    }

    public static void removeValue(String key) {
        // A key that StringUtils2.isEmpty reports as empty returns without calling Analytics.
        if (StringUtils2.isEmpty(key)) {
            return;
        }
        Analytics.removeValue(key);
    }
}
