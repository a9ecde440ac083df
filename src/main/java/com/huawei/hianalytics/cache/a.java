/*
 * Turns analytics records into stored-event tasks and hands them to j.a to run, using an
 * application Context held in a static field. a(Context) must run before the record methods, and
 * the count-record path logs and returns when it has not. Timed and count records each become an
 * f.f.c task built from the record's fields and the caller's tag. b(String) schedules a c task
 * unless f.h.b.a.a reports true for the Context.
 */
package com.huawei.hianalytics.cache;

import android.content.Context;

import com.huawei.hianalytics.report.g;
import com.huawei.hianalytics.dataguard.j;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class a {
    /**
     * Application Context shared by every static method; stays null until a(Context) runs.
     */
    private static Context b_3;
    /**
     * Lock that makes the check and the update in b(String) one step across threads.
     */
    private static final Object a_10 = new Object();

    public static void a(Context context) {
        // Keeping the application Context rather than the caller's stops this static field from
        // holding on to an Activity.
        b_3 = context.getApplicationContext();
    }

    /**
     * Builds the JSON body from value, number, map and type, then queues a task that stores it
     * under tag and category with the given time.
     */
    private static void a(Context context, String value, long number, LinkedHashMap<String, String> map, String category, String type, long time, String tag) {
        JSONObject json = j.a(value, number, map, type);
        com.huawei.hianalytics.f.f.c saveTask = new com.huawei.hianalytics.f.f.c(context, tag, category, json.toString(), time);
        j.a(saveTask);
    }

    /**
     * Sends a timed record with its c() value as the number; null records and records whose d() is
     * false are dropped without a log.
     */
    public static void a(com.huawei.hianalytics.f.h.c.a timedRecord, String tag) {
        boolean valid;
        if (timedRecord != null) {
            if (!timedRecord.d()) {
                valid = false;
            } else {
                valid = true;
            }
            if (valid) {
                a(b_3, timedRecord.a(), timedRecord.c(), null, StringCrypto.decryptString(""), StringCrypto.decryptString(""), timedRecord.b(), tag);
            }
        }
    }

    /**
     * Wraps the record's b() value in a one-field JSON object and queues it under the record's a()
     * name and c() time; a JSONException is logged and the task still goes out with whatever the
     * object holds.
     */
    public static void a(com.huawei.hianalytics.f.h.c.b countRecord, String tag) {
        Context context = b_3;
        if (context == null) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }
        String name = countRecord.a();
        String value = countRecord.b();
        Long time = countRecord.c();
        JSONObject json = new JSONObject();
        try {
            json.put(StringCrypto.decryptString(""), value);
        } catch (JSONException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        j.a(new com.huawei.hianalytics.f.f.c(context, tag, name, json.toString(), time.longValue()));
    }

    /**
     * Called by the d and e handlers after their records, passing the tag and 0 to the report
     * singleton.
     */
    public static void a(String tag) {
        g.a().a(tag, 0);
    }

    /**
     * Like the two-argument a for timed records, but always passes 0 as the number; e uses this
     * for each span's start record and a for its end record.
     */
    public static void b(com.huawei.hianalytics.f.h.c.a timedRecord, String tag) {
        boolean valid;
        if (timedRecord != null) {
            if (!timedRecord.d()) {
                valid = false;
            } else {
                valid = true;
            }
            if (valid) {
                a(b_3, timedRecord.a(), 0, null, StringCrypto.decryptString(""), StringCrypto.decryptString(""), timedRecord.b(), tag);
            }
        }
    }

    public static void b(String tag) {
        if (b_3 == null) {
            com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }
        // If f.h.b.a.a reports true nothing is scheduled; otherwise f.h.b.a.b runs before the lock
        // is released, so a waiting caller's check runs only after it.
        synchronized (a_10) {
            boolean handled = com.huawei.hianalytics.f.h.b.a.a(b_3);
            if (handled) {
                com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return;
            } else {
                com.huawei.hianalytics.f.h.b.a.b(b_3);
            }
        }
        // The c task is scheduled outside the lock, so the lock covers only the two f.h.b.a calls.
        j.a(new c(b_3, tag));
    }
}
