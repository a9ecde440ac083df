// Stand-in for the Alibaba UTDID SDK type com.ta.utdid2.storage.prefs.KeyValueStore (not served here): only the members this tree calls. A real key-value store over SharedPreferences, one file per folder and name.
package com.ta.utdid2.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyValueStore {

    private final SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public KeyValueStore(Context context, String folderName, String fileName, boolean lazy, boolean highPriority) {
        String name = "utdid_" + Integer.toHexString(((folderName == null ? "" : folderName) + "/" + (fileName == null ? "" : fileName)).hashCode());
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public synchronized void putString(String key, String value) {
        edit().putString(key, value);
    }

    public synchronized void remove(String key) {
        edit().remove(key);
    }

    public synchronized boolean commit() {
        if (editor == null) {
            return true;
        }
        boolean ok = editor.commit();
        editor = null;
        return ok;
    }
}
