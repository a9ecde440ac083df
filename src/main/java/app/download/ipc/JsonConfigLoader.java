/*
 * Loads a JSON list of CategoryItem from an app asset and keeps it keyed by getKey. The single
 * instance is created on the first getInstance call and loads during construction; reload reads
 * the asset again and replaces the cache.
 */
package app.download.ipc;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonConfigLoader {

    /**
     * Insertion-ordered, so getAll follows the JSON order; a repeated key keeps the later item at
     * the first one's position.
     */
    private Map<String, CategoryItem> cache = new LinkedHashMap<>();
    private static JsonConfigLoader instance;

    public static JsonConfigLoader getInstance() {
        if (instance == null) {
            instance = new JsonConfigLoader();
        }
        return instance;
    }

    private JsonConfigLoader() {
        reload();
    }

    public List<CategoryItem> getAll() {
        // Returns a new list, so callers can change it without touching the cache.
        return new ArrayList<>(cache.values());
    }

    public CategoryItem get(String key) {
        // Null for a key that was not in the loaded JSON.
        return cache.get(key);
    }

    private void loadFromAssets() {
        InputStream is = null;
        ByteArrayOutputStream bao = null;
        try {
            is = AppContext.getContext().getResources().getAssets().open(StringCrypto.decryptString(""));
            byte[] buff = new byte[1024];
            int len = 0;
            bao = new ByteArrayOutputStream();
            // Copies 1024-byte chunks until read returns -1.
            while ((len = is.read(buff)) > 0) {
                bao.write(buff, 0, len);
            }
            byte[] raw = bao.toByteArray();
            String jsonString = new String(raw);
            Type listType = new TypeToken<List<CategoryItem>>() {
            }.getType();
            List<CategoryItem> list = new Gson().fromJson(jsonString, listType);
            // Cleared only after parsing succeeds, so a read or parse exception leaves the
            // previous entries in place.
            cache.clear();
            for (CategoryItem item : list) {
                cache.put(item.getKey(), item);
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    ErrorReporter2.report(e);
                }
            }
            if (bao != null) {
                try {
                    bao.close();
                } catch (IOException e) {
                    ErrorReporter2.report(e);
                }
            }
        }
    }

    public void reload() {
        loadFromAssets();
    }

}
