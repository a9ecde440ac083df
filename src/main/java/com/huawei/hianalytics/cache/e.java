/*
 * Parses stored timed records from a delimited string and from JSON, sending each one as soon as
 * it is parsed. A record holds a name, a start value and a duration in seconds, and each valid
 * record becomes two timed records, one for the start and one for the end. Unlike d there is no
 * queue, so a(String) only triggers the report.
 */
package com.huawei.hianalytics.cache;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class e implements b {
    // Parses a value in seconds and returns it in milliseconds, or -1 when it is missing or invalid
    private long b(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return -1;
        }
        try {
            // Example: "12" gives 12000, while "1.5" throws NumberFormatException and gives -1.
            return Long.parseLong(seconds) * 1000;
        } catch (NumberFormatException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return -1;
        }
    }

    /**
     * Example: duration "5" gives 5000 ms; if the start parses to 1000, a start record at 1000
     * goes through a.b and an end record at 6000 with duration 5000 goes through a.a.
     */
    private void c(String record, String tag) {
        String[] split = record.split(StringCrypto.decryptString(""));
        // Unlike d, a record that does not split into exactly three parts is skipped here without
        // a log.
        if (split.length == 3) {
            String name = split[0];
            String time = split[1];
            String duration = split[2];
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(time) && !TextUtils.isEmpty(duration)) {
                long startTime = com.huawei.hianalytics.f.h.b.a.a(time);
                long durationMillis = b(duration);
                // A start of 0 or less, or a duration of -1 from a bad value, skips the record
                // without a log; a duration of 0 still sends both records.
                if (startTime > 0 && durationMillis >= 0) {
                    a.b(new com.huawei.hianalytics.f.h.c.a(name, startTime), tag);
                    a.a(new com.huawei.hianalytics.f.h.c.a(name, startTime + durationMillis, durationMillis), tag);
                }
            }
        }
    }

    @Override
    public void a(String tag) {
        // Records were already sent during parsing, so only the report step remains.
        a.a(tag);
    }

    @Override
    public void a(String data, String tag) {
        if (!TextUtils.isEmpty(data)) {
            for (String record : data.split(StringCrypto.decryptString(""))) {
                c(record, tag);
            }
        }
    }

    @Override
    public void b(String json, String tag) {
        if (!TextUtils.isEmpty(json)) {
            try {
                // getJSONArray and getJSONObject throw when a key is missing or an element has the
                // wrong type, so one bad entry ends the whole parse, with earlier records already
                // sent.
                JSONArray jsonArray = new JSONObject(json).getJSONArray(StringCrypto.decryptString(""));
                if (jsonArray != null) {
                    int length = jsonArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Entries without the inner key are skipped rather than failing the parse.
                        if (jsonObject != null && jsonObject.has(StringCrypto.decryptString(""))) {
                            JSONArray records = jsonObject.getJSONArray(StringCrypto.decryptString(""));
                            if (records != null) {
                                int recordCount = records.length();
                                for (int j = 0; j < recordCount; j++) {
                                    c(records.getString(j), tag);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        }
    }
}
