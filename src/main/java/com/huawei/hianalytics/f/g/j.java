/*
 * Static helpers for analytics tasks: building a JSON body from a map plus a value, handing a task
 * to the instance returned by i.b.a() or i.b.b(), and testing whether a stored timestamp has
 * expired. Both hand-off methods log and drop the task when it is null or when the instance is
 * null.
 */
package com.huawei.hianalytics.f.g;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class j {
    /**
     * Starts from the map's entries and adds number only when type equals one fixed key; value is
     * put last, so it replaces any map entry under the same key. A JSONException is logged and the
     * partly built object is returned.
     */
    private static JSONObject a(long number, String value, String type, LinkedHashMap<String, String> map) {
        JSONObject json = map == null ? new JSONObject() : a(map);
        try {
            if (StringCrypto.decryptString("").equals(type)) {
                json.put(StringCrypto.decryptString(""), number);
            }
            json.put(StringCrypto.decryptString(""), value);
        } catch (JSONException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        return json;
    }

    /**
     * Public form that only reorders the arguments for the private builder.
     */
    public static JSONObject a(String value, long number, LinkedHashMap<String, String> map, String type) {
        return a(number, value, type, map);
    }

    /**
     * Entries with an empty key are skipped; with org.json, a null value removes the key instead
     * of storing it.
     */
    public static JSONObject a(LinkedHashMap<String, String> map) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            try {
                if (!TextUtils.isEmpty(entry.getKey())) {
                    json.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        }
        return json;
    }

    /**
     * Hands the task to the instance from i.b.a(); if that is null, the task's class name is
     * logged and the task never runs.
     */
    public static void a(com.huawei.hianalytics.i.a task) {
        if (task == null) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }
        com.huawei.hianalytics.i.b primaryInstance = com.huawei.hianalytics.i.b.a();
        if (primaryInstance != null) {
            primaryInstance.a(task);
        } else {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""), task.getClass().getSimpleName());
        }
    }

    /**
     * Returns true when the timestamp is missing, unparsable or older than maxAge. Example:
     * timestamp "1000" with now 5000 is 4000 old, so maxAge 3000 gives true and maxAge 4000 gives
     * false, since an age equal to maxAge counts as fresh.
     */
    public static boolean a(String timestamp, long now, long maxAge) {
        if (TextUtils.isEmpty(timestamp)) {
            return true;
        }
        try {
            if (now - Long.parseLong(timestamp) > maxAge) {
                return true;
            }
            return false;
        } catch (NumberFormatException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return true;
        }
    }

    /**
     * Same as a(task), but uses the instance from i.b.b().
     */
    public static void b(com.huawei.hianalytics.i.a task) {
        if (task == null) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }
        com.huawei.hianalytics.i.b secondaryInstance = com.huawei.hianalytics.i.b.b();
        if (secondaryInstance != null) {
            secondaryInstance.a(task);
        } else {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""), task.getClass().getSimpleName());
        }
    }
}
