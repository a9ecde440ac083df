package app.download.ipc;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * The event log facade: an event (category, tag, label, value, extra value and extra JSON) is queued on the
 * remote analytics channel ({@link RemoteTracker}), which posts it to the configured endpoint only.
 */
public final class ReportApi2 {

    private ReportApi2() {
    }

    public static void reportEvent(Context context, String category, String tag, String label, long value,
                                   long extValue, JSONObject extJson) {
        if (tag == null || tag.isEmpty()) {
            return;
        }
        Map<String, Object> values = new HashMap<>();
        if (category != null && !category.isEmpty()) {
            values.put("category", category);
        }
        if (label != null) {
            values.put("label", label);
        }
        values.put("value", value);
        values.put("ext_value", extValue);
        if (extJson != null) {
            Iterator<String> keys = extJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, extJson.opt(key));
            }
        }
        RemoteTracker.instance.track(tag, values);
    }
}
