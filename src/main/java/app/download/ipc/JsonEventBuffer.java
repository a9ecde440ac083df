package app.download.ipc;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Buffers event payloads in-memory as JSONArrays keyed by event name.
 * 
 * 将事件 payload 以 JSONArray 的形式缓存在内存中，以事件名称为键。
 */
public class JsonEventBuffer implements EventSink {
    private HashMap<String, JSONArray> buffers;

    public JsonEventBuffer() {
        buffers = new HashMap<>();
    }

    /**
     * Appends a JSON payload to the in-memory buffer for the provided event name.
     * 将 JSON payload 追加到提供的事件名称的内存缓冲区中。
     */
    @Override
    public void add(String eventName, JSONObject params) {
        if (!buffers.containsKey(eventName)) {
            buffers.put(eventName, new JSONArray());
        }

        JSONArray jsonArray = buffers.get(eventName);
        jsonArray.put(params);
    }

    @Override
    public void remove(String eventName) {
        buffers.remove(eventName);
    }

    @Override
    public JSONArray get(String eventName) {
        return buffers.get(eventName);
    }
}
