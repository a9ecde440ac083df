/*
 * Wraps one shared Gson instance with default settings, built in the static block, to convert
 * objects to and from JSON.
 */
package app.download.ipc;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;

public class JsonUtil {

    public static Gson gson;

    static {
        if (gson == null) {
            gson = new GsonBuilder().create();
        }
    }

    public static String toJson(Object object) throws IOException {
        if (object == null) {
            // A null object is rejected with an IOException instead of being serialized.
            throw new IOException(StringCrypto.decryptString(""));
        } else {
            return gson.toJson(object);
        }
    }

    public static <T> T fromJson(String json, Class<T> beanType) {
        // Null or empty input returns null without calling Gson.
        if (json == null || "".equals(json)) {
            return null;
        }

        return gson.fromJson(json, beanType);
    }
}
