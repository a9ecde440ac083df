/*
 * Loads an id once the check com.huawei.hianalytics.a.b.g() passes. A cached string from
 * com.huawei.hianalytics.util.e.a is logged and passed to the object that k.a returned at
 * construction. A non-empty result is published through com.huawei.hianalytics.a.b.a, stored in
 * preferences with the current time, and then followed by com.huawei.hianalytics.a.b.a(false). An
 * empty result or a failed check is only logged.
 */
package com.huawei.hianalytics.f.f;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.download.ipc.StringCrypto;

/**
 * Handles device id initialization.
 */
public class m {

    private i b_3;

    private Context a;

    /**
     * Builds the initializer with application context.
     *
     * @param context application context
     */
    m(Context context) {
        // Keeps the application context rather than the one passed in, so the stored reference
        // outlives any single activity.
        this.a = context.getApplicationContext();
        b_3 = k.a(context);
    }

    /**
     * Loads or retrieves the device id and stores it in memory and preferences.
     */
    public void a() {
        if (com.huawei.hianalytics.a.b.g()) {
            String cacheId = com.huawei.hianalytics.util.e.a(StringCrypto.decryptString(""), "");
            com.huawei.hianalytics.g.b.b(
                    StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""),
                    cacheId);
            String idStr = b_3.a(cacheId);
            // An empty result skips every write, so the preferences keep their earlier value and
            // timestamp.
            if (!TextUtils.isEmpty(idStr)) {
                com.huawei.hianalytics.a.b.a(idStr);
                SharedPreferences values =
                        com.huawei.hianalytics.f.g.g.b(a, StringCrypto.decryptString(""));
                com.huawei.hianalytics.f.g.g.a(values, StringCrypto.decryptString(""), idStr);
                com.huawei.hianalytics.f.g.g.a(values, StringCrypto.decryptString(""),
                        Long.valueOf(System.currentTimeMillis()));
                // This runs only after a successful store; the empty and failed-check paths leave
                // the flag as it was.
                com.huawei.hianalytics.a.b.a(false);
            } else {
                com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""));
            }
        } else {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""));
        }
    }
}
