/*
 * Parses stored count records from a delimited string and from JSON, queues them, and sends them
 * through a when a(String) is called. Each record must split into exactly three fields, a name, a
 * value and a time, and records with an empty name or a time of -1 are skipped. The queue lives in
 * the instance, so a(data, tag) and b(json, tag) must both run before a(tag), which sends the
 * records, triggers the report and clears the queue.
 */
package com.huawei.hianalytics.cache;

import android.text.TextUtils;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class d implements b {
    /**
     * Records waiting to be sent; both parsers fill it and only a(String) empties it.
     */
    private LinkedList<com.huawei.hianalytics.f.h.c.b> a_10 = new LinkedList<>();

    /**
     * Reads each element as a string and queues those that pass b; a JSONException stops the loop
     * with earlier elements already queued.
     */
    private void a(JSONArray jsonArray) throws JSONException {
        for (int i = 0; i < jsonArray.length(); i++) {
            String string = jsonArray.getString(i);
            if (string != null && b(string)) {
                c(string);
            }
        }
    }

    /**
     * String.split drops trailing empty strings, so a record whose last field is empty gives fewer
     * than three parts and is rejected.
     */
    private boolean b(String record) {
        if (TextUtils.isEmpty(record)) {
            com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        } else if (record.split(StringCrypto.decryptString("")).length == 3) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Relies on b having accepted the record, so split[2] exists; name and value each have one
     * substring replaced before use.
     */
    private void c(String record) {
        String[] split = record.split(StringCrypto.decryptString(""));
        String name = split[0].replace(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        String value = split[1].replace(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        Long time = com.huawei.hianalytics.f.h.b.a.a(split[2]);
        // An empty name or a time of -1 drops the record without a log.
        if (!TextUtils.isEmpty(name) && time.longValue() != -1) {
            this.a_10.add(new com.huawei.hianalytics.f.h.c.b(name, value, time.longValue()));
        }
    }

    @Override
    public void a(String tag) {
        com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.a_10.size() + StringCrypto.decryptString(""));
        for (com.huawei.hianalytics.f.h.c.b record : this.a_10) {
            a.a(record, tag);
        }
        a.a(tag);
        // Clearing after sending means a second a(String) call does not send the same records
        // again.
        this.a_10.clear();
    }

    @Override
    public void a(String data, String tag) {
        // The tag is not used while parsing; records carry it only when a(String) sends them.
        if (!TextUtils.isEmpty(data)) {
            for (String record : data.split(StringCrypto.decryptString(""))) {
                if (b(record)) {
                    c(record);
                }
            }
        }
    }

    @Override
    public void b(String json, String tag) {
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // isNull is true for a missing or null key, so such input queues nothing instead
                // of throwing.
                JSONArray jsonArray = jsonObject.isNull(StringCrypto.decryptString("")) ? new JSONArray() : jsonObject.getJSONArray(StringCrypto.decryptString(""));
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.optJSONObject(i);
                    // Elements that are not objects or lack the inner key are skipped.
                    if (item != null && item.has(StringCrypto.decryptString(""))) {
                        a(item.optJSONArray(StringCrypto.decryptString("")));
                    }
                }
            } catch (JSONException e) {
                com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        }
    }
}
