package com.daltedex.ads.naga.internal;

import org.json.JSONObject;

/**
 * Settings read from a JSON object; a key it lacks is looked up in the parent.
 */
public class JsonConfig extends ConfigNode {
    public final JSONObject json;

    public JsonConfig(JSONObject json, ConfigNode parent) {
        super(parent);
        this.json = json;
    }

    @Override
    public Object lookup(String key) {
        return json == null || key == null ? null : json.opt(key);
    }
}
