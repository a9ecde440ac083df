// Stand-in for the Huawei HiAnalytics SDK's short-named event record com.huawei.hianalytics.f.b.a: an event as kept in the cache and sent in a report; reads the cache's JSON.
package com.huawei.hianalytics.f.b;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a extends c {

    public a(Context context) {
    }

    /** Copies this record's fields into the other. */
    public void a(a target) {
        if (target != null) {
            target.read(a(true));
        }
    }

    /** The cached events (a JSON array) of the given key. */
    public static Map<String, c[]> a(String cache, Context context, String key, boolean all) {
        Map<String, c[]> result = new HashMap<>();
        if (cache == null || cache.isEmpty()) {
            return result;
        }
        List<c> events = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(cache);
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    a record = new a(context);
                    record.read(json);
                    events.add(record);
                }
            }
        } catch (JSONException e) {
            return result;
        }
        result.put(key, events.toArray(new c[0]));
        return result;
    }
}
