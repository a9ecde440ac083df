package app.download.ipc;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Gson in one place for the app's stored and received JSON.
 */
public final class JsonUtils2 {

    private static final Gson GSON = new Gson();

    private JsonUtils2() {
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
