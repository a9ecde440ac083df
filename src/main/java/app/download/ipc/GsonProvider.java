package app.download.ipc;

import com.google.gson.Gson;

/**
 * The shared Gson instance of the sampling code.
 */
public final class GsonProvider {
    private static final Gson GSON = new Gson();

    private GsonProvider() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
