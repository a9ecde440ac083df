package app.download.ipc;

import android.content.Context;

import org.json.JSONObject;

public class LegacyAdHelper {

    @Deprecated
    public static void initialize(Context context) {
    }

    @Deprecated
    protected static void initializeWithId(Context context, String adId) {
    }

    @Deprecated
    protected static void initializeWithConfig(Context context, JSONObject config) {
    }
}
