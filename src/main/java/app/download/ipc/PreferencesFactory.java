package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The preferences file of an id, as the preferences provider serves it to the app's other processes.
 */
public final class PreferencesFactory {
    private PreferencesFactory() {
    }

    public static SharedPreferences getPreferences(Context context, String id, boolean multiProcess) {
        int mode = multiProcess ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
        return context.getSharedPreferences(id, mode);
    }
}
