package app.download.ipc;

import android.content.Context;

/**
 * A version code set on the device in place of the installed one (a test setting); -1 when none is set.
 */
public final class VersionCodeOverride {
    private static final String PREFS = "settings_store";
    private static final String KEY_VERSION_CODE = "version_code";

    private VersionCodeOverride() {
    }

    public static int getVersionCode() {
        Context context = AppContext.getContext();
        if (context == null) {
            return -1;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_VERSION_CODE, -1);
    }
}
