/*
 * Logs an event at error level and, once LaunchManager is initialized, forwards the event to
 * LaunchManager's callback. Before forwarding, it copies the attributes and adds two default
 * entries.
 */
package app.download.ipc;

import java.util.HashMap;
import java.util.Map;

public class SessionLog {
    public static void log(String eventName, Map<String, String> attributes2) {
        // Delegates with an empty suffix, so the log tag is the fixed prefix alone.
        log(eventName,attributes2,"");
    }

    public static void log(String eventName, Map<String, String> attributes, String text) {
        LogUtil4.e(StringCrypto.decryptString("") + text, eventName + " " + attributes);
        // Before initialization, the event only reaches the local log.
        if (LaunchManager.isInitialized()) {
            LaunchManager.getCallback().onEvent(StringCrypto.decryptString(""),eventName,withDefaults(attributes));
        }
    }


    /**
     * 复制属性并加入统一默认值（key 与设备 id）
     */
    private static Map<String, String>withDefaults(Map<String, String> attributes) {
        if (attributes == null) {
            return null;
        }
        // Copying keeps the caller's map unmodified. A null input stays null and is forwarded as
        // null.
        attributes = new HashMap(attributes);
        attributes.put(StringCrypto.decryptString(""), ConfigKeys3.key);
        attributes.put(StringCrypto.decryptString(""), LaunchManager.getInstance().getDeviceId());
        return attributes;
    }
}
