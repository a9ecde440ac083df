package app.download.ipc;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Gson in one place for the app's stored and received JSON, and reads values from the download records' JSON.
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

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

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object value) throws IOException {
        try {
            return GSON.toJson(value);
        } catch (JsonIOException e) {
            throw new IOException(e);
        }
    }
}
