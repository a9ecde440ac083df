package app.download.ipc;

import org.json.JSONObject;

/**
 * Reads values from the download records' JSON.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** the long under the key, stored as a number or as its text; 0 when absent or not a number */
    public static long readLong(JSONObject json, String key) {
        if (json == null || key == null) {
            return 0L;
        }
        Object value = json.opt(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                return Long.parseLong(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }
}
