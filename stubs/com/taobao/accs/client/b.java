// Stand-in for the Taobao ACCS push SDK type com.taobao.accs.client.b (not served here): only the members this tree calls. Real save of the bind states to preferences.
package com.taobao.accs.client;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;
import org.json.JSONArray;
import org.json.JSONObject;

public class b {

    public static void a(Context context, String spName, long syncTime, ConcurrentMap<String, Integer> states) {
        try {
            JSONArray arr = new JSONArray();
            for (Map.Entry<String, Integer> e : states.entrySet()) {
                JSONObject o = new JSONObject();
                o.put("p", e.getKey());
                o.put("s", e.getValue());
                arr.put(o);
            }
            context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit()
                    .putString("bind_status", arr.toString()).putLong("bind_status_time", syncTime).apply();
        } catch (Exception e) {
        }
    }
}
