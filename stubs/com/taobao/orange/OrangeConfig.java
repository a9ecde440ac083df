// Stand-in for the Taobao Orange config SDK type com.taobao.orange.OrangeConfig (not served here): only the members this tree calls. No config server: values come from the local settings put here, else the default.
package com.taobao.orange;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OrangeConfig {

    private static final OrangeConfig INSTANCE = new OrangeConfig();
    private final Map<String, OrangeConfigListenerV1> listeners = new ConcurrentHashMap<String, OrangeConfigListenerV1>();
    private final Map<String, Map<String, String>> configs = new ConcurrentHashMap<String, Map<String, String>>();

    public static OrangeConfig getInstance() {
        return INSTANCE;
    }

    public void registerListener(String[] namespaces, OrangeConfigListenerV1 listener) {
        if (namespaces == null || listener == null) {
            return;
        }
        for (String ns : namespaces) {
            listeners.put(ns, listener);
        }
    }

    public void unregisterListener(String[] namespaces) {
        if (namespaces == null) {
            return;
        }
        for (String ns : namespaces) {
            listeners.remove(ns);
        }
    }

    public String getConfig(String namespace, String key, String defaultValue) {
        Map<String, String> m = configs.get(namespace);
        String v = m == null ? null : m.get(key);
        return v != null ? v : defaultValue;
    }

    /** Sets local values for a namespace and tells its listener. */
    public void putConfigs(String namespace, Map<String, String> values) {
        configs.put(namespace, new ConcurrentHashMap<String, String>(values));
        OrangeConfigListenerV1 l = listeners.get(namespace);
        if (l != null) {
            l.onConfigUpdate(namespace, false);
        }
    }
}
