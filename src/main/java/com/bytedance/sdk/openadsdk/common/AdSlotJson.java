/*
 * Converts an AdSlot to and from a JSON object whose keys come from StringCrypto.decryptString, so
 * each field must use the same key in both directions. fromJsonString parses text and hands the
 * object to fromJson, while toJsonString copies the slot's getters into a new JSONObject. Failures
 * are swallowed on both sides, so callers get null, a partly filled slot or partial JSON instead
 * of an exception.
 */
package com.bytedance.sdk.openadsdk.common;

import com.bytedance.sdk.openadsdk.AdSlot;

import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class AdSlotJson {

    /**
     * Returns null when the text is not valid JSON, because the parse exception is caught before
     * adSlot is assigned.
     */
    public static AdSlot fromJsonString(String jsonString) {
        AdSlot adSlot = null;
        try {
            adSlot = fromJson(new JSONObject(jsonString));
        } catch (Exception e) {
        }
        return adSlot;
    }

    public static AdSlot fromJson(JSONObject json) {
        if (json == null) return null;
        AdSlot.Builder builder = new AdSlot.Builder();
        // Width and height are read first and applied together. The first missing or mistyped key
        // throws and skips every later setter, but the builder still builds a slot that holds only
        // the fields set before the failure.
        try {
            int imgW = json.getInt(StringCrypto.decryptString(""));
            int imgH = json.getInt(StringCrypto.decryptString(""));
            builder.setAdCount(json.getInt(StringCrypto.decryptString("")));
            builder.setCodeId(json.getString(StringCrypto.decryptString("")));
            builder.setImageAcceptedSize(imgW, imgH);
            builder.setMediaExtra(json.getString(StringCrypto.decryptString("")));
            builder.setNativeAdType(json.getInt(StringCrypto.decryptString("")));
            builder.setOrientation(json.getInt(StringCrypto.decryptString("")));
            builder.setRewardAmount(json.getInt(StringCrypto.decryptString("")));
            builder.setRewardName(json.getString(StringCrypto.decryptString("")));
            builder.setSupportDeepLink(json.getBoolean(StringCrypto.decryptString("")));
            builder.setUserID(json.getString(StringCrypto.decryptString("")));
        } catch (Exception e) {
        }
        return builder.build();
    }

    public static String toJsonString(AdSlot adSlot) {
        // If adSlot is null, the first getter throws inside the try, nothing is added, and the
        // empty object is returned as "{}".
        JSONObject json = new JSONObject();
        try {
            json.put(StringCrypto.decryptString(""), adSlot.getAdCount());
            json.put(StringCrypto.decryptString(""), adSlot.getCodeId());
            json.put(StringCrypto.decryptString(""), adSlot.getImgAcceptedWidth());
            json.put(StringCrypto.decryptString(""), adSlot.getImgAcceptedHeight());
            json.put(StringCrypto.decryptString(""), adSlot.getMediaExtra());
            json.put(StringCrypto.decryptString(""), adSlot.getNativeAdType());
            json.put(StringCrypto.decryptString(""), adSlot.getOrientation());
            json.put(StringCrypto.decryptString(""), adSlot.getRewardAmount());
            json.put(StringCrypto.decryptString(""), adSlot.getRewardName());
            json.put(StringCrypto.decryptString(""), adSlot.isSupportDeepLink());
            json.put(StringCrypto.decryptString(""), adSlot.getUserID());
        } catch (Exception e) {
        }
        return json.toString();
    }
}
