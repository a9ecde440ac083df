// Stand-in for the Taobao ACCS push SDK type com.taobao.accs.utl.UtilityImpl (not served here): only the members this tree calls. Real local helpers: a device id kept in preferences, the id last used, a date string.
package com.taobao.accs.utl;

import android.content.Context;
import android.content.SharedPreferences;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class UtilityImpl {

    private static final String PREFS = "accs_utility";
    private static final String KEY_ID = "device_id";
    private static final String KEY_LAST_ID = "last_device_id";

    /** The device id of this install, made once and kept. */
    public static synchronized String l(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }

    /** Whether the device id differs from the one last saved in the given preferences file. */
    public static boolean a(String spName, Context context) {
        String last = context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(KEY_LAST_ID, null);
        return last != null && !last.equals(l(context));
    }

    /** Saves the current device id in the given preferences file. */
    public static void b(String spName, Context context) {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(KEY_LAST_ID, l(context)).apply();
    }

    /** The day of the given time, as yyyy-MM-dd. */
    public static String a(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }
}
