package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user value a rating link handed in (UrlActionReceiver), for the rating flow.
 */
public final class RatingUserBinder {
    static final String PREFS = "rating";
    static final String KEY_USER = "user";

    private RatingUserBinder() {
    }

    public static void bindUser(Context context, String value) {
        prefs(context).edit().putString(KEY_USER, value).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
