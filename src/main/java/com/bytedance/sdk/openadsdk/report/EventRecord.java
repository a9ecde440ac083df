/*
 * Pairs a random UUID event id with a JSON payload in final fields. The two createEvent factories
 * build the payload from a build-time timestamp, the category, label and tag arguments, fixed
 * values and any extra keys from ext, then wrap it with a new id. toJson and fromJson convert a
 * record to and from a two-key JSON wrapper holding the id and the payload, so records can be
 * stored as strings and read back. Both return null when either part is missing.
 */
package com.bytedance.sdk.openadsdk.report;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.common.NetworkUtils2;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class EventRecord {
    /**
     * 一个Event事件的id
     */
    public final String eventId;
    /**
     * 一个event事件的完整数据
     */
    public final JSONObject data;

    /**
     * Arguments are not checked here, so a null id or data is only caught later by toJson.
     */
    EventRecord(String eventId, JSONObject data) {
        this.eventId = eventId;
        this.data = data;
    }

    /**
     * Each call gets a fresh UUID, so two calls with the same arguments still yield different ids.
     */
    static EventRecord createEvent(Context context, String category, String label, String tag, JSONObject ext) {
        return new EventRecord(UUID.randomUUID().toString(), buildParams(context, category, label, tag, ext));
    }

    static EventRecord createEvent(String category, String label, String tag, long value, long refer, JSONObject ext) {
        return new EventRecord(UUID.randomUUID().toString(), buildParams(category, label, tag, value, refer, ext));
    }

    /**
     * 构建事件所需要的json数据
     */
    private static JSONObject buildParams(Context context, String category, String label, String tag, JSONObject ext) {
        JSONObject paramsItem = new JSONObject();
        try {

            // putOpt skips a null value, so a null category or label leaves that key out of the
            // payload.
            paramsItem.put(StringCrypto.decryptString(""), System.currentTimeMillis());
            paramsItem.putOpt(StringCrypto.decryptString(""), category);
            paramsItem.putOpt(StringCrypto.decryptString(""), label);
            paramsItem.putOpt(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            // A tag that is not a whole decimal number, including null, is stored as 0; for
            // example "123" gives 123 and "abc" gives 0.
            try {
                paramsItem.putOpt(StringCrypto.decryptString(""),
                        Long.parseLong(tag));
            } catch (NumberFormatException e) {
                paramsItem.putOpt(StringCrypto.decryptString(""), 0L);
            }
            paramsItem.putOpt(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            paramsItem.putOpt(StringCrypto.decryptString(""), NetworkUtils2.getNetworkType(context));
            // Extra keys are copied after the built-in ones, so an ext key equal to a built-in key
            // overwrites it.
            if (ext != null) {
                Iterator<String> iterator = ext.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    paramsItem.putOpt(key, ext.opt(key));
                }
            }
        } catch (Exception e) {
        }
        // Any JSON error is swallowed and the partly filled object is returned; the result is
        // never null.
        return paramsItem;
    }

    /**
     * 构建事件所需要的json数据
     */
    private static JSONObject buildParams(String category, String tag, String label, long value, long refer, JSONObject ext) {
        JSONObject paramsItem = new JSONObject();
        try {

            paramsItem.put(StringCrypto.decryptString(""), System.currentTimeMillis());
            paramsItem.putOpt(StringCrypto.decryptString(""), tag);
            paramsItem.putOpt(StringCrypto.decryptString(""), label);
            paramsItem.putOpt(StringCrypto.decryptString(""), category);
            // value and refer are primitive longs, so putOpt always stores them.
            paramsItem.putOpt(StringCrypto.decryptString(""), value);
            paramsItem.putOpt(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            paramsItem.putOpt(StringCrypto.decryptString(""), refer);
            if (ext != null) {
                Iterator<String> iterator = ext.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    paramsItem.putOpt(key, ext.opt(key));
                }
            }
        } catch (Exception e) {
        }
        return paramsItem;
    }

    /**
     * 将json字符串转为EventRecord
     *
     * @param dataStr json字符串
     *
     * @return EventRecord，数据无效时为null
     */
    public static EventRecord fromJson(String dataStr) {
        // Null or empty input returns null at once; any parse error is caught and also yields
        // null.
        if (TextUtils.isEmpty(dataStr)) {
            return null;
        }
        try {
            JSONObject data = new JSONObject(dataStr);
            String key = data.optString(StringCrypto.decryptString(""), null);
            JSONObject jsonData = data.optJSONObject(StringCrypto.decryptString(""));

            // Both the id and a nested JSON object are required; a payload stored as anything
            // other than an object counts as missing.
            if (TextUtils.isEmpty(key) || jsonData == null) {
                return null;
            }

            return new EventRecord(key, jsonData);
        } catch (Throwable th) {
        }

        return null;
    }

    /**
     * 转为json字符串
     * @return json字符串，数据无效时为null
     */
    public String toJson() {
        // Returns null rather than a half-built wrapper when the id is empty or data is null.
        if (TextUtils.isEmpty(eventId) || data == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put(StringCrypto.decryptString(""), eventId);
            json.put(StringCrypto.decryptString(""), data);
        } catch (Throwable th) {
        }

        return json.toString();
    }
}
