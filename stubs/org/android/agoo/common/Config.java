// Stand-in for the Taobao Agoo push SDK type org.android.agoo.common.Config (not served here): only the members this tree calls. Real store of the agoo tokens in preferences.
package org.android.agoo.common;

import android.content.Context;

public class Config {

    private static final String PREFS = "Agoo_AppStore";

    /** Saves the agoo token. */
    public static void a(Context context, String token) {
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("agoo_token", token).apply();
        }
    }

    /** Saves the device token (null clears it). */
    public static void b(Context context, String token) {
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("device_token", token).apply();
        }
    }
}
