// Stand-in for the Huawei HiAnalytics SDK's event cache layout (helper of core.event): each key of a preferences file holds a JSON array of events.
package com.huawei.hianalytics.core.event;

import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class EventStore {

    interface Factory<T extends BaseEvent> {
        T create();
    }

    private EventStore() {
    }

    static synchronized void append(SharedPreferences preferences, String key, List<? extends BaseEvent> events) {
        if (preferences == null || events.isEmpty()) {
            return;
        }
        JSONArray array;
        try {
            array = new JSONArray(preferences.getString(key, "[]"));
        } catch (JSONException e) {
            array = new JSONArray();
        }
        for (BaseEvent event : events) {
            array.put(event.toJson());
        }
        preferences.edit().putString(key, array.toString()).apply();
    }

    /** The events of one key, or of every key when all is set. */
    static <T extends BaseEvent> Map<String, BaseEvent[]> load(SharedPreferences preferences, String key, boolean all, Factory<T> factory) {
        Map<String, BaseEvent[]> result = new HashMap<>();
        if (preferences == null) {
            return result;
        }
        Map<String, ?> entries = preferences.getAll();
        for (Map.Entry<String, ?> entry : entries.entrySet()) {
            if (!all && !entry.getKey().equals(key) || !(entry.getValue() instanceof String)) {
                continue;
            }
            List<BaseEvent> events = new ArrayList<>();
            try {
                JSONArray array = new JSONArray((String) entry.getValue());
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json = array.optJSONObject(i);
                    if (json != null) {
                        T event = factory.create();
                        event.readJson(json);
                        events.add(event);
                    }
                }
            } catch (JSONException e) {
                continue;
            }
            if (!events.isEmpty()) {
                result.put(entry.getKey(), events.toArray(new BaseEvent[0]));
            }
        }
        return result;
    }
}
