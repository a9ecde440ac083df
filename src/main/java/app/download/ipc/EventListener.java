package app.download.ipc;

import java.util.HashMap;
import java.util.Map;

/**
 * Gets every event the SDK reports and hands it to MediationSdk.onEvent.
 */
public class EventListener {
    public void onEvent(String type, String event, Map<String, Object> params) {
        Map<String, Object> map = params == null ? new HashMap<String, Object>() : new HashMap<>(params);
        map.put("type", type);
        map.put("event", event);
        MediationSdk.onEvent(map);
    }
}
