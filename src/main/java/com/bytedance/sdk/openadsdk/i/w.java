/*
 * Holds one wrapper per preference file name around private-mode SharedPreferences, so callers can
 * read and write string, int and long values by key. Every accessor catches Throwable: reads
 * return the default and writes are dropped on failure. Writes use apply(), so the in-memory value
 * changes at once and the disk write happens later.
 */
package com.bytedance.sdk.openadsdk.i;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import app.download.ipc.StringCrypto;

public class w {
    /**
     * Instances are created on first request for a name and kept for the life of the process; the
     * context passed on later requests is ignored.
     */
    private static Map<String, w> a = new HashMap<>();
    private SharedPreferences b;

    public static w a(String name, Context ctx) {
        if (TextUtils.isEmpty(name)) {
            // An empty or null name is replaced by one fixed default file name.
            name = StringCrypto.decryptString("");
        }
        w defaultStore = a.get(name);
        if (defaultStore == null) {
            defaultStore = new w(name, ctx);
            a.put(name, defaultStore);
        }
        return defaultStore;
    }

    private w(String filename, Context ctx) {
        // With a null context b stays null, so every later read returns its default and every
        // write does nothing.
        if (ctx != null) {
            this.b = ctx.getApplicationContext().getSharedPreferences(filename, Context.MODE_PRIVATE);
        }
    }

    public void a(@NonNull String key, @NonNull String val) {
        try {
            this.b.edit().putString(key, val).apply();
        } catch (Throwable e) {
        }
    }

    /**
     * A missing key gives "" rather than null, because b(key, "") supplies "" as the default and
     * handles its own failures.
     */
    public String a(@NonNull String key) {
        try {
            return this.b(key, "");
        } catch (Throwable e) {
            return null;
        }
    }

    public String b(@NonNull String key, @NonNull String defValue) {
        try {
            return this.b.getString(key, defValue);
        } catch (Throwable e) {
            return defValue;
        }
    }

    public void a(@NonNull String key, int value) {
        try {
            this.b.edit().putInt(key, value).apply();
        } catch (Throwable e) {
        }

    }

    public int b(@NonNull String key, int defaultValue) {
        try {
            return this.b.getInt(key, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public void a(@NonNull String key, long value) {
        try {
            this.b.edit().putLong(key, value).apply();
        } catch (Throwable e) {
        }
    }

    public long b(@NonNull String key, long defaultValue) {
        try {
            return this.b.getLong(key, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    public void b(@NonNull String key) {
        try {
            this.b.edit().remove(key).apply();
        } catch (Throwable e) {
        }
    }
}
