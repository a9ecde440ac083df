// Stand-in for the Taobao ACCS push SDK type com.taobao.accs.utl.d (not served here): only the members this tree calls. A real JSON helper.
package com.taobao.accs.utl;

import org.json.JSONException;
import org.json.JSONObject;

public class d {

    /** The string under key, or def when missing. */
    public static String a(JSONObject json, String key, String def) throws JSONException {
        if (json == null || !json.has(key)) {
            return def;
        }
        return json.getString(key);
    }

    /** A JSON object builder that skips null values. */
    public static class a {
        private final JSONObject json = new JSONObject();

        public a a(String key, String value) {
            if (key != null && value != null) {
                try {
                    json.put(key, value);
                } catch (JSONException e) {
                }
            }
            return this;
        }

        public JSONObject a() {
            return json;
        }
    }
}
