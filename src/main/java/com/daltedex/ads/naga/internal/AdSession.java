/*
 * Per-request state: an immutable request id plus mutable ad metadata, a config node, an action
 * listener and a thread-safe map of string extras. create assigns a random UUID as the id.
 */
package com.daltedex.ads.naga.internal;

import android.text.TextUtils;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AdSession {

    public final String requestId;

    public AdItem metadata;

    public ConfigNode adInfo;

    public Map<String, String> extras = new ConcurrentHashMap<>();

    public AdActionListener adSource;

    public String getExtra(String key) {
        // Returns null for a missing key; since the map cannot hold null values, a null result
        // always means the key is absent.
        return extras.containsKey(key) ? extras.get(key) : null;
    }

    public ConfigNode getAdInfo() {
        return adInfo;
    }

    public void putExtra(String k, String v) {
        try {
            // Empty or null keys and values are skipped rather than stored, which keeps nulls out
            // of the ConcurrentHashMap, since it rejects them.
            if (TextUtils.isEmpty(k)) return;
            if (TextUtils.isEmpty(v)) return;

            extras.put(k, v);
        } catch (Exception e) {
            String.valueOf(e);
            // ignore
        }

    }

    public AdSession(String requestId) {
        this.requestId = requestId;
    }

    public static AdSession create() {
        return new AdSession(UUID.randomUUID().toString());
    }

}
