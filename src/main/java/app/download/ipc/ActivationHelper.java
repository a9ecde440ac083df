package app.download.ipc;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the assist the id/activation SDK was set up with (the app's {@link BaseAssist}); null until
 * {@link #init} and after {@link #release}.
 */
public final class ActivationHelper {

    static volatile BaseAssist assist;

    /** The same assist, as the id provider service reads it. */
    public static volatile BaseAssist instance;

    private ActivationHelper() {
    }

    public static void init(BaseAssist baseAssist) {
        assist = baseAssist;
        instance = baseAssist;
    }

    static void release() {
        assist = null;
        instance = null;
    }

    /** The device values to report; only the ones that are not empty. */
    static JSONObject buildParams(String language, String channel, String oaid) throws JSONException {
        JSONObject params = new JSONObject();
        if (language != null && !language.isEmpty()) {
            params.put("language", language);
        }
        if (channel != null && !channel.isEmpty()) {
            params.put("channel", channel);
        }
        if (oaid != null && !oaid.isEmpty()) {
            params.put("oaid", oaid);
        }
        return params;
    }
}
