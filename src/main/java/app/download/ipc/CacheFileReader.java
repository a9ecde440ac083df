package app.download.ipc;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the locally cached divert entries: one JSON file per entry in the app's divert cache folder
 * (a sub-folder per session when the session list is used).
 */
final class CacheFileReader {

    static final String CACHE_DIR = "divert_cache";

    private CacheFileReader() {
    }

    static File cacheDir(Context context) {
        return new File(context.getFilesDir(), CACHE_DIR);
    }

    /** The entry files of the shared cache folder, or null when there is none. */
    static ArrayList<String> readNames(Context context) {
        return list(cacheDir(context));
    }

    /** The entry files of one session's cache folder, or null when there is none. */
    static ArrayList<String> readNames(Context context, String sessionId) {
        if (sessionId == null || sessionId.isEmpty()) {
            return readNames(context);
        }
        return list(new File(cacheDir(context), sessionId));
    }

    private static ArrayList<String> list(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        Arrays.sort(files);
        ArrayList<String> names = new ArrayList<String>();
        for (File file : files) {
            if (file.isFile()) {
                names.add(file.getAbsolutePath());
            }
        }
        return names;
    }

    /** Parses one entry file; null when it cannot be read. */
    static CacheEntry parseEntry(String name) throws JSONException {
        String text;
        try {
            text = readText(new File(name));
        } catch (IOException e) {
            ErrorLogger.logThrowable(e);
            return null;
        }
        return parseEntry(new JSONObject(text));
    }

    static CacheEntry parseEntry(JSONObject json) throws JSONException {
        CacheEntry entry = new CacheEntry();
        entry.key = json.getString("key");
        entry.packageName = json.getString("packageName");
        entry.version = json.optString("version", "");
        entry.timestamp = json.optLong("timestamp", 0);
        JSONObject rules = json.getJSONObject("rules");
        Iterator<String> names = rules.keys();
        while (names.hasNext()) {
            String ruleName = names.next();
            JSONObject ruleJson = rules.getJSONObject(ruleName);
            CacheEntry.DivertRule rule = new CacheEntry.DivertRule();
            rule.name = ruleName;
            rule.minValue = ruleJson.getInt("minValue");
            rule.maxValue = ruleJson.getInt("maxValue");
            JSONObject extras = ruleJson.optJSONObject("extras");
            rule.extras.putAll(SyncJsonParser.jsonToMap(extras));
            entry.rules.put(ruleName, rule);
        }
        return entry;
    }

    private static String readText(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new String(data, 0, off, "UTF-8");
        } finally {
            in.close();
        }
    }
}
