/*
 * Holds a tag, a label, an extras object and an ad model, and converts them to and from a
 * JSONObject whose keys come from StringCrypto.decryptString. toJson always attempts the tag and
 * label but writes extras and the ad only when they are non-null. fromJson reads the same four
 * keys back and rebuilds the ad through AdInfoParser. The setters return this, so they chain after
 * create().
 */
package com.bytedance.sdk.openadsdk.downloadnew.report;

import android.support.annotation.NonNull;

import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;

import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class DownloadJsonBuilder {

    public JSONObject extras;
    public String tag;
    public String label;
    public AdInfo adModel;

    public static DownloadJsonBuilder create() {
        return new DownloadJsonBuilder();
    }

    /**
     * Returns null only for a null argument; otherwise it always returns a builder. Absent keys
     * leave fields null, because optString is given a null default and optJSONObject returns null.
     */
    public static DownloadJsonBuilder fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        // Fields read before a failure are kept; the rest stay null
        String tag = null;
        String label = null;
        JSONObject extras = null;
        AdInfo adInfo = null;
        try {
            tag = json.optString(StringCrypto.decryptString(""), null);
            label = json.optString(StringCrypto.decryptString(""), null);
            extras = json.optJSONObject(StringCrypto.decryptString(""));
            JSONObject modelObject = json.optJSONObject(StringCrypto.decryptString(""));
            adInfo = AdInfoParser.parse(modelObject);
        } catch (Exception ignore) {
        }
        // Built outside the try so a builder comes back even after a failure.
        return create()
                .setTag(tag)
                .setLabel(label)
                .setExtras(extras)
                .setAdModel(adInfo);
    }

    public DownloadJsonBuilder setAdModel(AdInfo adModel) {
        this.adModel = adModel;
        return this;
    }

    public DownloadJsonBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public DownloadJsonBuilder setLabel(String label) {
        this.label = label;
        return this;
    }

    public DownloadJsonBuilder setExtras(JSONObject extras) {
        this.extras = extras;
        return this;
    }

    /**
     * Never returns null. An exception stops at the failing key, keeps the keys already written
     * and returns that partial object. JSONObject.put with a null value removes the key, so a null
     * tag or label leaves its key out.
     */
    @NonNull
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringCrypto.decryptString(""), tag);
            json.put(StringCrypto.decryptString(""), label);
            if (extras != null) {
                json.put(StringCrypto.decryptString(""), extras);
            }
            if (adModel != null) {
                json.put(StringCrypto.decryptString(""), adModel.toJson());
            }
        } catch (Exception ignore) {
        }
        return json;
    }
}
