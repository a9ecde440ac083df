package com.eldedor.android.mediation.sdk.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The server config of one function (space): its configs, switch list, refresh interval and the
 * server's timestamps. errorCode is the last request's failure (0 none).
 */
public class FunctionConfig {
    /** Refresh interval when the config names none. */
    static final long DEFAULT_UPDATE_INTERVAL_SECONDS = 6 * 60 * 60;

    public String primaryConfig;
    public String extraConfig;
    public String configTag;
    public String switches;
    public String configInfo;
    public long updateIntervalSeconds = DEFAULT_UPDATE_INTERVAL_SECONDS;
    public long versionTimestamp;
    public long configTimestamp;
    public long serverTimestamp;
    public int errorCode;

    /** Reads the fields from the server's JSON; a field it lacks keeps its value. */
    public void parse(String json) {
        try {
            JSONObject o = new JSONObject(json);
            primaryConfig = o.optString("primary_config", primaryConfig);
            extraConfig = o.optString("extra_config", extraConfig);
            configTag = o.optString("config_tag", configTag);
            switches = o.has("switches") ? String.valueOf(o.opt("switches")) : switches;
            configInfo = o.optString("config_info", configInfo);
            updateIntervalSeconds = o.optLong("update_interval", updateIntervalSeconds);
            versionTimestamp = o.optLong("version_timestamp", versionTimestamp);
            configTimestamp = o.optLong("config_timestamp", configTimestamp);
            serverTimestamp = o.optLong("server_timestamp", serverTimestamp);
        } catch (JSONException e) {
            errorCode = 8002;
        }
    }
}
