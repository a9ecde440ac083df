package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * An identifier made once for this install and kept; test mode keeps its own.
 */
public final class PermanentIdentifier {

    private PermanentIdentifier() {
    }

    public static synchronized String getIdentifier(Context context, boolean testMode) {
        SharedPreferences prefs = context.getSharedPreferences("permanent_identifier", Context.MODE_PRIVATE);
        String key = testMode ? "test_id" : "id";
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }
}
