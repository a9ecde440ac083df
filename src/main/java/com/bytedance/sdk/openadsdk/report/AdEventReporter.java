/*
 * Static helpers that turn an ad interaction into an EventRecord and post it to the event worker
 * held by AppContextHolder. Most public methods only build a JSONObject payload and hand it to
 * sendEvent, which sends just the ad's log extra, or to sendEventJson, which adds the log extra to
 * the caller's payload. reportAdEvent, reportTimeEvent, reportNativeEvent and reportRaw build and
 * post the record themselves and add device info to it. reportAdEvent and reportNativeEvent can
 * also pass the ad's filter keywords to the dislike manager. Every JSON key and fixed label comes
 * from decryptString at call time.
 */
package com.bytedance.sdk.openadsdk.report;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.DeviceIdProvider;
import com.bytedance.sdk.openadsdk.core.SessionStore;
import com.bytedance.sdk.openadsdk.core.stats.CoreEventTracker;
import com.bytedance.sdk.openadsdk.core.model.AdExtra;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.common.AppUtils;
import com.bytedance.sdk.openadsdk.common.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.dislike.DislikeManager;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.ErrorReporter2;

import static app.download.ipc.StringCrypto.decryptString;

public class AdEventReporter {

    /**
     * A null context falls back to the application context. The nested data object holds device
     * info, a video flag (1 or 0) and the caller's extra entries. It is stored as a string inside
     * value, next to the log extra and an elapsed-seconds figure. The event label is a fixed
     * constant; tag comes from the caller.
     */
    public static void reportAdEvent(Context c, AdInfo ai, String tag, Map<String, Object> extra) {
        Context context = c == null ? AppContextHolder.getContext() : c;
        JSONObject value = new JSONObject();

        try {
            JSONObject data = new JSONObject();
            data.put(decryptString(""), DeviceInfoUtils.getDeviceInfo(context).toString());
            data.put(decryptString(""), ai.isVideo() ? 1 : 0);
            // The extra entries are written after the fixed keys, and JSONObject.put replaces
            // existing keys, so an extra entry with the same key overwrites device info or the
            // video flag.
            if (extra != null) {
                for (Map.Entry<String, Object> en : extra.entrySet()) {
                    data.put(en.getKey(), en.getValue());
                }
            }
            // The nested object is serialized to a string here, so the receiver gets a JSON string
            // and not a nested object.
            value.put(decryptString(""), data.toString());
            value.putOpt(decryptString(""), ai.getLogExtra());
            // Elapsed seconds are the current epoch seconds (millis integer-divided by 1000) minus
            // the double that AppUtils.getJsonDouble returns for the log extra. For example, 1,000
            // s now and 940 gives 60.0. The next line clamps a negative result to 0.
            float showtime = (float) (System.currentTimeMillis() / 1000 - AppUtils.getJsonDouble(ai.getLogExtra()));
            value.putOpt(decryptString(""), showtime > 0 ? showtime : 0);
        } catch (JSONException e) {
        }
        // If any put above threw, value holds only the keys written before the failure, and the
        // event is still posted.
        EventRecord event = EventRecord.createEvent(context, tag, decryptString(""), ai.getId(), value);
        AppContextHolder.getEventWorker().post(event);
        // Filter keywords are saved only when a non-empty device id is found. That id comes from
        // the application context, not from c.
        String deviceId = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());
        if (!TextUtils.isEmpty(deviceId)) {
            List<String> filterWords = ai.getFilterKeywords();
            AppContextHolder.getDislikeManager().saveFilterWords(deviceId, filterWords, true);
        }
        // Dev-only trace
        if (Logger.isDebug()) {
            Logger.log(decryptString(""), decryptString("") + ai.getId());
        }
        // Records a session marker for the device id looked up through the caller's context c.
        if (!TextUtils.isEmpty(DeviceIdProvider.getDeviceId(c))) {
            SessionStore.forSession(DeviceIdProvider.getDeviceId(c)).record(decryptString(""));
        }
    }

    /**
     * tag must not be null, because tag.equals is called on it. value0 is stored under one of two
     * keys, chosen by which of two constant tags matches. Any other tag sends only device info and
     * the log extra. This method uses the application context throughout.
     */
    public static void reportTimeEvent(AdInfo ai, String type, String tag, long value0) {
        JSONObject value = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put(decryptString(""), DeviceInfoUtils.getDeviceInfo(AppContextHolder.getContext()).toString());
            if (tag.equals(decryptString(""))) {
                data.put(decryptString(""), value0);
            } else if (tag.equals(decryptString(""))) {
                data.put(decryptString(""), value0);
            }
            value.put(decryptString(""), data.toString());
            value.putOpt(decryptString(""), ai.getLogExtra());
        } catch (JSONException e) {
        }
        EventRecord event = EventRecord.createEvent(AppContextHolder.getContext(), type, tag, ai.getId(), value);
        AppContextHolder.getEventWorker().post(event);
    }

    /**
     * The payload is built on ae's JSON object: device info, the privilege flag and the extra
     * entries are added, then the whole object is stored as a string. When ae is null, no data
     * string is added and only the log extra and elapsed seconds are sent.
     */
    public static void reportNativeEvent(Context c, String type, AdInfo ai, AdExtra ae, String tag, boolean priavilege, Map<String, Object> extra) {
        Context context = c == null ? AppContextHolder.getContext() : c;
        JSONObject value = new JSONObject();

        try {
            JSONObject extraData;
            if (ae != null) {
                extraData = ae.getJsonObject();
                extraData.put(decryptString(""), DeviceInfoUtils.getDeviceInfo(context).toString());
                extraData.put(decryptString(""), priavilege);
                if (extra != null) {
                    for (Map.Entry<String, Object> en : extra.entrySet()) {
                        extraData.put(en.getKey(), en.getValue());
                    }
                }
                value.put(decryptString(""), extraData.toString());
            }
            value.putOpt(decryptString(""), ai.getLogExtra());
            // Same elapsed-seconds rule as reportAdEvent: now in whole seconds minus getJsonDouble
            // of the log extra, with negatives sent as 0.
            float showtime = (float) (System.currentTimeMillis() / 1000 - AppUtils.getJsonDouble(ai.getLogExtra()));
            value.putOpt(decryptString(""), showtime > 0 ? showtime : 0);
        } catch (JSONException e) {

        }

        EventRecord event = EventRecord.createEvent(context, tag, type, ai.getId(), value);
        AppContextHolder.getEventWorker().post(event);
        String deviceId = DeviceIdProvider.getDeviceId(AppContextHolder.getContext());
        // Keywords, taken from getFilterKeywordsList, are saved only when a device id exists and
        // type equals one fixed constant. Other event types leave the dislike store untouched.
        if (!TextUtils.isEmpty(deviceId) && decryptString("").equals(type)) {
            List<String> filterWords = ai.getFilterKeywordsList();
            AppContextHolder.getDislikeManager().saveFilterWords(deviceId, filterWords, true);
        }
        // Dev-only trace
        if (Logger.isDebug()) {
            Logger.log(decryptString(""), type + " " + ai.getId());
        }
    }

    /**
     * A non-null json is wrapped under a single key before sending. A null json falls back to
     * sendEvent, so the event then carries only the log extra.
     */
    public static void reportEventJson(Context context, AdInfo ai, String tag, String key, JSONObject json) {
        if (json != null) {
            JSONObject value = new JSONObject();
            try {
                value.put(decryptString(""), json);
            } catch (JSONException e) {
                ErrorReporter2.logException(e);
            }
            sendEventJson(context, ai, tag, key, value);
        } else {
            sendEvent(context, ai, tag, key);
        }
    }

    /**
     * A plain wrapper over sendEvent. Only the caller's tag and key tell this event apart from the
     * other one-line wrappers in this class.
     */
    public static void reportShow(Context context, AdInfo ai, String tag, String key) {
        sendEvent(context, ai, tag, key);
    }

    public static void reportClick(Context context, AdInfo ai, String tag, String key) {
        sendEvent(context, ai, tag, key);
    }

    public static void reportClose(Context context, AdInfo ai, String tag, String key) {
        sendEvent(context, ai, tag, key);
    }

    public static void reportSkip(Context context, AdInfo ai, String tag, String key) {
        sendEvent(context, ai, tag, key);
    }

    public static void reportIntAndString(Context context, AdInfo ai, String tag, String key, int intValue, String args) {
        JSONObject value = new JSONObject();
        try {
            // intValue and args both go into the top-level payload, each under its own constant
            // key.
            value.put(decryptString(""), intValue);
            value.put(decryptString(""), args);
        } catch (JSONException e) {
            ErrorReporter2.logException(e);
        }
        sendEventJson(context, ai, tag, key, value);
    }

    public static void reportPlay(Context context, AdInfo ai, String tag, String key) {
        sendEvent(context, ai, tag, key);
    }

    public static void reportTwoInts(Context context, AdInfo ai, String tag, String key, int current, int percent) {
        JSONObject value = new JSONObject();
        try {
            // current sits at the top level, while percent goes inside an inner object stored
            // under a second key.
            value.put(decryptString(""), current);
            JSONObject json = new JSONObject();
            json.put(decryptString(""), percent);
            value.put(decryptString(""), json);
        } catch (JSONException e) {
            ErrorReporter2.logException(e);
        }
        sendEventJson(context, ai, tag, key, value);
    }

    public static void reportPause(Context context, AdInfo ai, String tag, String key) {
        sendEvent(context, ai, tag, key);
    }

    public static void reportReplay(Context context, AdInfo ai, String tag, String key) {
        sendEvent(context, ai, tag, key);
    }

    public static void reportComplete(Context context, AdInfo ai, String tag, String key) {
        sendEvent(context, ai, tag, key);
    }

    public static void reportNested(Context context, AdInfo ai, String tag, String key) {
        JSONObject value = new JSONObject();
        try {
            JSONObject json = new JSONObject();
            // The inner object holds one constant key/value pair. No caller data is added apart
            // from the log extra that sendEventJson appends.
            json.put(decryptString(""), decryptString(""));
            value.put(decryptString(""), json);
        } catch (JSONException e) {
            ErrorReporter2.logException(e);
        }
        sendEventJson(context, ai, tag, key, value);
    }

    /**
     * @param adInfo        广告信息
     * @param filterOptions 屏蔽词选项
     */
    public static void reportDislikeFilters(@NonNull AdInfo adInfo, List<FilterWord> filterOptions) {
        // No event record is posted here. The filter words go straight to the DislikeManager
        // singleton.
        DislikeManager.getInstance().addFilterWords(adInfo, filterOptions);
        if (Logger.isDebug()) {
            Logger.log(decryptString(""), decryptString("") + adInfo.getId());
        }
    }

    public static void reportDuration(Context context, long duration, AdInfo adInfo) {
        // A null context or ad drops the report silently.
        if (context == null || adInfo == null) {
            return;
        }
        // Both the tag and the key for this event are fixed constants. Only the duration varies,
        // nested one level down in the payload.
        String tag = decryptString("");
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject value = new JSONObject();
            value.put(decryptString(""), duration);
            jsonObject.put(decryptString(""), value);
        } catch (JSONException e) {
            ErrorReporter2.logException(e);
        }
        sendEventJson(context, adInfo, tag, decryptString(""), jsonObject);
    }

    /**
     * 只有tag
     *
     */
    public static void reportByTag(Context context, AdInfo adInfo, String tag) {
        // The caller supplies only the tag; the key is a fixed constant.
        sendEvent(context, adInfo, tag, decryptString(""));
    }


    /**
     * The map is copied into an object that is stored as a string. Throwable is caught, so if a
     * put fails the error is logged and the event is still sent without the data string.
     * reportMapData and reportMapPayload below follow the same steps.
     */
    public static void reportMap(Context context, AdInfo ai, String tag, String key, Map<String, Object> settingMap) {
        JSONObject value = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            if (settingMap != null) {
                for (Map.Entry<String, Object> en : settingMap.entrySet()) {
                    extra.put(en.getKey(), en.getValue());
                }
            }
            value.put(decryptString(""), extra.toString());
        } catch (Throwable e) {
            Logger.logError(e.toString());
        }
        sendEventJson(context, ai, tag, key, value);
    }

    public static void reportMapData(Context context, AdInfo ai, String tag, String key, Map<String, Object> settingMap) {
        JSONObject value = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            if (settingMap != null) {
                for (Map.Entry<String, Object> en : settingMap.entrySet()) {
                    extra.put(en.getKey(), en.getValue());
                }
            }
            value.put(decryptString(""), extra.toString());
        } catch (Throwable e) {
            Logger.logError(e.toString());
        }
        sendEventJson(context, ai, tag, key, value);
    }

    public static void reportMapPayload(Context context, AdInfo ai, String tag, String key, Map<String, Object> settingMap) {
        JSONObject value = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            if (settingMap != null) {
                for (Map.Entry<String, Object> en : settingMap.entrySet()) {
                    extra.put(en.getKey(), en.getValue());
                }
            }
            value.put(decryptString(""), extra.toString());
        } catch (Throwable e) {
            Logger.logError(e.toString());
        }
        sendEventJson(context, ai, tag, key, value);
    }

    /**
     * Two scalars go at the top level and the map goes in as a string. Unlike the map helpers
     * above, only JSONException is caught here.
     */
    public static void reportLongIntMap(Context context, AdInfo ai, String tag, String key, long intValue, int args, Map<String, Object> settingMap) {
        JSONObject value = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            value.put(decryptString(""), intValue);
            value.put(decryptString(""), args);
            if (settingMap != null) {
                for (Map.Entry<String, Object> en : settingMap.entrySet()) {
                    extra.put(en.getKey(), en.getValue());
                }
            }
            value.put(decryptString(""), extra.toString());
        } catch (JSONException e) {
            ErrorReporter2.logException(e);
        }
        sendEventJson(context, ai, tag, key, value);
    }

    public static void reportDownloadStart(Context context, AdInfo ai, String tag, String key) {
        sendEvent(context, ai, tag, key);
    }

    public static void reportDownloadFinish(Context context, AdInfo ai, String tag, String key) {
        sendEvent(context, ai, tag, key);
    }

    public static void reportInstall(Context context, AdInfo ai, String tag, String key) {
        sendEvent(context, ai, tag, key);
    }

    public static void reportWithValue(Context context, AdInfo ai, String tag, String value) {
        // Any failure is swallowed, and the event is still sent with whatever was built. The key
        // is a fixed constant.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject json = new JSONObject();
            json.put(decryptString(""), value);
            jsonObject.put(decryptString(""), json);
        } catch (Throwable e) {
        }
        sendEventJson(context, ai, tag, decryptString(""), jsonObject);
    }

    /**
     * ai must not be null, because getLogExtra and getId are called without a check. putOpt skips
     * the key when the log extra is null, so the payload can be empty.
     */
    private static void sendEvent(Context context, AdInfo ai, String tag, String key) {
        JSONObject value = new JSONObject();
        try {
            value.putOpt(decryptString(""), ai.getLogExtra());
        } catch (JSONException ignore) {
        }
        EventRecord event = EventRecord.createEvent(context, tag, key, ai.getId(), value);
        AppContextHolder.getEventWorker().post(event);

        // Dev-only trace
        if (Logger.isDebug()) {
            Logger.log(decryptString(""), decryptString("") + tag + decryptString("") + key + " " + ai.getId());
        }
    }

    // 支持json
    private static void sendEventJson(Context context, AdInfo ai, String tag, String key, JSONObject json) {
        // A null ad drops the event without posting or logging.
        if (ai == null) {
            return;
        }

        // A null json is still posted: createEvent receives null and the log extra is not
        // attached.
        if (json != null) {
            try {
                json.putOpt(decryptString(""), ai.getLogExtra());
            } catch (JSONException ignore) {
            }
        }

        EventRecord event = EventRecord.createEvent(context, tag, key, ai.getId(), json);
        AppContextHolder.getEventWorker().post(event);

        // Dev-only trace
        if (Logger.isDebug()) {
            Logger.log(decryptString(""), decryptString("") + tag + decryptString("") + key + " " + ai.getId());
        }
    }


    /**
     * Bypasses EventRecord and the event worker entirely; the value goes to CoreEventTracker.
     */
    public static void reportLongValue(Context context, String tag, long value) {
        CoreEventTracker.track(context,tag,value);
    }

    /**
     * This path has no AdInfo. An existing data string in json is parsed back into an object, or a
     * fresh one is used if it is absent. Device info is added, the object is stored back as a
     * string, and key is copied into json. An unparsable string throws and skips all remaining
     * edits, but the event is still posted, even when json is null.
     */
    public static void reportRaw(String tag, String key, String category, long value0, long id0, JSONObject json) {
        if (json != null) {
            JSONObject extra = new JSONObject();
            try {
                String extraStr = json.optString(decryptString(""), null);
                if (extraStr != null) {
                    extra = new JSONObject(extraStr);
                }
                extra.put(decryptString(""), DeviceInfoUtils.getDeviceInfo(AppContextHolder.getContext()).toString());
                json.put(decryptString(""), extra.toString());
                json.put(decryptString(""), key);
                // Only for one fixed category: elapsed seconds are computed from another string
                // field of json and clamped at 0, as in reportAdEvent.
                if (decryptString("").equals(category)) {
                    String ho = json.optString(decryptString(""));
                    float showtime = (float) (System.currentTimeMillis() / 1000 - AppUtils.getJsonDouble(ho));
                    json.putOpt(decryptString(""), showtime > 0 ? showtime : 0);
                }
            } catch (JSONException ignore) {
            }
        }

        EventRecord event = EventRecord.createEvent(tag, key, category, value0, id0, json);
        AppContextHolder.getEventWorker().post(event);
        if (Logger.isDebug()) {
            Logger.log(decryptString(""), decryptString(""));
        }
    }

    public static void reportJsonOrEmpty(Context context, AdInfo ai, String tag, String key, JSONObject json) {
        // Swapping null for an empty object lets sendEventJson attach the log extra, which it
        // skips for a null payload.
        if (json == null) {
            json = new JSONObject();
        }
        sendEventJson(context, ai, tag, key, json);
    }

    /**
     * The map entries are nested as a real JSON object here, unlike the map helpers above, which
     * store them as a string.
     */
    public static void reportNestedMap(Context context, AdInfo ai, String type, String label, Map<String, Object> data) {
        JSONObject json = new JSONObject();
        try {
            JSONObject value = new JSONObject();
            if (data != null) {
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    value.put(entry.getKey(), entry.getValue());
                }
            }
            json.put(decryptString(""), value);
        } catch (JSONException e) {
            ErrorReporter2.logException(e);
        }
        sendEventJson(context, ai, type, label, json);
    }

    /**
     * Has no body, so calling it has no effect.
     */
    public static void ignore(AdInfo ai) {
    }


}
