/*
 * Persists a map of numeric ids to DownloadRecord objects as one JSON string under a
 * SharedPreferences key, and reads it back; saveEvents writes each id as its decimal string and
 * loadEvents parses it with Long.valueOf, so 42L round-trips through "42".
 */
package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

class EventStore {

    Map<Long, DownloadRecord> loadEvents(String file, String key) {
        Map<Long, DownloadRecord> events = new LinkedHashMap<>();
        try {
            Context context = DownloadManagerConfig.getAppContext();
            SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
            // A missing key yields the empty default and thus an empty map.
            String json = preferences.getString(key, "");
            if (!TextUtils.isEmpty(json)) {
                JSONObject object = new JSONObject(json);
                Iterator<String> iterator = object.keys();
                while (iterator.hasNext()) {
                    String key1 = iterator.next();
                    JSONObject object1 = object.optJSONObject(key1);
                    // Values that are not JSON objects are skipped.
                    if (object1 != null) {
                        events.put(Long.valueOf(key1), DownloadRecord.fromJson(object1));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a non-numeric key, is reported and the entries read so far are
            // returned.
            ErrorReporter2.report(e);
        }
        return events;
    }

    void saveEvents(String file, String key, Map<Long, DownloadRecord> events) {
        JSONObject object = new JSONObject();
        try {
            for (Map.Entry<Long, DownloadRecord> entry : events.entrySet()) {
                if (entry != null) {
                    object.put(String.valueOf(entry.getKey()), entry.getValue().toJson());
                }
            }
        } catch (Exception e) {
            // After a failure the object built so far is still written below, replacing the stored
            // value with a partial set.
            ErrorReporter2.report(e);
        }
        Context context = DownloadManagerConfig.getAppContext();
        SharedPreferences preferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        preferences.edit().putString(key, object.toString()).apply();
    }

}
