/*
 * Holds the ad config as a process-wide singleton with a time-based cache. getConfig returns the
 * last fetched config, or the built-in defaults if none has arrived yet. When the config is
 * missing or stale and no fetch is pending, getConfig queues a ConfigFetchTask on
 * SharedConfig.config. That task calls parseConfig and then updateConfig, which also sets
 * LocationProvider's minimum update interval, and finally clears pendingFetch.
 */
package com.daltedex.ads.naga.internal;

import android.os.SystemClock;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class ConfigManager {
    public static volatile ConfigManager instance;

    public ConfigNode config;
    public long lastUpdateTime;
    public long cacheDuration;
    public final ConfigNode defaultConfig;
    public Runnable pendingFetch;

    public ConfigManager() {
        defaultConfig = new DefaultConfig();
    }

    public final ConfigNode parseConfig(String text) throws JSONException {
        JSONObject json = new JSONObject(text);
        ConfigNode parsed = null;
        int status = json.getInt(StringCrypto.decryptString(""));
        if (status == 200) {
            parsed = new JsonConfig(json.getJSONObject(StringCrypto.decryptString("")), defaultConfig);
        }
        return parsed;
    }

    public final synchronized void updateConfig(ConfigNode node) {
        if (node != null) {
            config = node;
            // elapsedRealtime is monotonic, so wall-clock changes do not affect the cache age.
            lastUpdateTime = SystemClock.elapsedRealtime();
            cacheDuration = config.getLong(StringCrypto.decryptString(""));
            long intervalMs = config.getLong(StringCrypto.decryptString(""));
            LocationProvider.getInstance().minUpdateInterval = intervalMs;
        }
    }

    public ConfigNode getConfig() {
        // A fetch starts only when there is no config or its age exceeds cacheDuration, and no
        // fetch is pending. For example, with cacheDuration 60000 and the last update 61000 ms
        // ago, a task is queued and the stale config is still returned for this call.
        if (!(config != null && SystemClock.elapsedRealtime() - lastUpdateTime <= cacheDuration) && pendingFetch == null) {
            ConfigFetchTask task = (ConfigFetchTask) (pendingFetch = new ConfigFetchTask(this));
            SharedConfig.config.execute(task);
        }
        return config != null ? config : defaultConfig;
    }

    public static ConfigManager getInstance() {
        if (instance == null)
            synchronized (ConfigManager.class) {
                if (instance == null)
                    instance = new ConfigManager();
            }
        return instance;
    }
}
