/*
 * Builds analytics events and hands them to logEvent. Most helpers create a fresh HashMap, fill
 * fixed keys from the class constants and skip optional values that are empty, then send the map
 * under a named event. EVENT_PROMO collects the source-tagged reports and EVENT_RAW the show and
 * external reports. The many thin wrappers pass names, values or caller maps straight through. The
 * two sync methods ask the AppContext tracker to sync under EVENT_SYNC.
 */
package app.download.ipc;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PromoTracker extends BaseConfig {

    /**
     * All these constants are resolved once through StringCrypto when the class initialises, so
     * every report reuses the same key and value strings.
     */
    public static final String PROMO_STR_01 = StringCrypto.decryptString("");
    public static final String PROMO_STR_02 = StringCrypto.decryptString("");
    public static final String PROMO_STR_03 = StringCrypto.decryptString("");
    public static final String PROMO_STR_04 = StringCrypto.decryptString("");
    public static final String PROMO_STR_05 = StringCrypto.decryptString("");
    public static final String PROMO_STR_06 = StringCrypto.decryptString("");
    public static final String PROMO_STR_07 = StringCrypto.decryptString("");
    public static final String PROMO_STR_08 = StringCrypto.decryptString("");
    public static final String PROMO_STR_09 = StringCrypto.decryptString("");
    public static final String PROMO_STR_10 = StringCrypto.decryptString("");

    /** The app was opened from a promotion (push or popup); the main screen reports the time it took. */
    public static boolean fromPromo;
    /** When the promotion opened the app (System.currentTimeMillis()). */
    public static long promoStartTime;
    public static final String PROMO_STR_11 = StringCrypto.decryptString("");
    public static final String PROMO_STR_12 = StringCrypto.decryptString("");
    public static final String PROMO_STR_13 = StringCrypto.decryptString("");
    public static final String PROMO_STR_14 = StringCrypto.decryptString("");
    public static final String PROMO_STR_15 = StringCrypto.decryptString("");
    public static final String PROMO_STR_16 = StringCrypto.decryptString("");
    public static final String PROMO_STR_17 = StringCrypto.decryptString("");
    public static final String PROMO_STR_18 = StringCrypto.decryptString("");
    public static final String PROMO_STR_19 = StringCrypto.decryptString("");
    public static final String PROMO_STR_20 = StringCrypto.decryptString("");
    public static final String PROMO_STR_21 = StringCrypto.decryptString("");
    public static final String PROMO_STR_22 = StringCrypto.decryptString("");
    public static final String PROMO_STR_23 = StringCrypto.decryptString("");
    public static final String PROMO_STR_24 = StringCrypto.decryptString("");
    public static final String PROMO_STR_25 = StringCrypto.decryptString("");
    public static final String PROMO_STR_26 = StringCrypto.decryptString("");
    public static final String PROMO_STR_27 = StringCrypto.decryptString("");
    public static final String PROMO_STR_28 = StringCrypto.decryptString("");
    public static final String PROMO_STR_29 = StringCrypto.decryptString("");
    public static final String PROMO_STR_30 = StringCrypto.decryptString("");
    public static final String PROMO_STR_31 = StringCrypto.decryptString("");
    public static final String PROMO_STR_32 = StringCrypto.decryptString("");
    public static final String PROMO_STR_33 = StringCrypto.decryptString("");
    public static final String PROMO_STR_34 = StringCrypto.decryptString("");
    public static final String PROMO_STR_35 = StringCrypto.decryptString("");
    public static final String PROMO_STR_36 = StringCrypto.decryptString("");
    public static final String PROMO_STR_37 = StringCrypto.decryptString("");
    public static final String PROMO_STR_38 = StringCrypto.decryptString("");
    public static final String PROMO_STR_39 = StringCrypto.decryptString("");
    public static final String PROMO_STR_40 = StringCrypto.decryptString("");
    public static final String PROMO_STR_41 = StringCrypto.decryptString("");
    public static final String PROMO_STR_42 = StringCrypto.decryptString("");
    public static final String PROMO_STR_43 = StringCrypto.decryptString("");
    public static final String PROMO_STR_44 = StringCrypto.decryptString("");
    public static final String PROMO_STR_45 = StringCrypto.decryptString("");
    public static final String PROMO_STR_46 = StringCrypto.decryptString("");
    /**
     * These three are the event names the map-building helpers send under. The PARAM_ and KEY_
     * constants after them are the map keys those helpers fill.
     */
    public static final String EVENT_PROMO = StringCrypto.decryptString("");
    public static final String EVENT_RAW = StringCrypto.decryptString("");
    public static final String EVENT_SYNC = StringCrypto.decryptString("");
    public static final String PARAM_STR = StringCrypto.decryptString("");
    public static final String PARAM_TIME = StringCrypto.decryptString("");
    public static final String PARAM_SOURCE = StringCrypto.decryptString("");
    public static final String KEY_SOURCE = StringCrypto.decryptString("");
    public static final String PROMO_STR_54 = StringCrypto.decryptString("");
    public static final String PROMO_STR_55 = StringCrypto.decryptString("");
    public static final String PROMO_STR_56 = StringCrypto.decryptString("");
    public static final String PROMO_STR_57 = StringCrypto.decryptString("");
    public static final String PROMO_STR_58 = StringCrypto.decryptString("");
    public static final String PROMO_STR_59 = StringCrypto.decryptString("");
    public static final String PROMO_STR_60 = StringCrypto.decryptString("");
    public static final String PROMO_STR_61 = StringCrypto.decryptString("");
    public static final String PROMO_STR_62 = StringCrypto.decryptString("");
    public static final String PROMO_STR_63 = StringCrypto.decryptString("");
    public static final String SOURCE_EXTERNAL = StringCrypto.decryptString("");
    public static final String PROMO_STR_65 = StringCrypto.decryptString("");
    public static final String PROMO_STR_66 = StringCrypto.decryptString("");
    public static final String PROMO_STR_67 = StringCrypto.decryptString("");
    public static final String PROMO_STR_68 = StringCrypto.decryptString("");
    public static final String PROMO_STR_69 = StringCrypto.decryptString("");
    public static final String PROMO_STR_70 = StringCrypto.decryptString("");
    public static final String PROMO_STR_71 = StringCrypto.decryptString("");
    public static final String PROMO_STR_72 = StringCrypto.decryptString("");
    public static final String PROMO_STR_73 = StringCrypto.decryptString("");
    public static final String PROMO_STR_74 = StringCrypto.decryptString("");
    public static final String PROMO_STR_75 = StringCrypto.decryptString("");
    public static final String PROMO_STR_76 = StringCrypto.decryptString("");
    public static final String PROMO_STR_77 = StringCrypto.decryptString("");
    public static final String PROMO_STR_78 = StringCrypto.decryptString("");
    public static final String PROMO_STR_79 = StringCrypto.decryptString("");
    public static final String PROMO_STR_80 = StringCrypto.decryptString("");
    public static final String PROMO_STR_81 = StringCrypto.decryptString("");
    public static final String PROMO_STR_82 = StringCrypto.decryptString("");
    public static final String PROMO_STR_83 = StringCrypto.decryptString("");
    public static final String PROMO_STR_84 = StringCrypto.decryptString("");
    public static final String PROMO_STR_85 = StringCrypto.decryptString("");
    public static final String PROMO_STR_86 = StringCrypto.decryptString("");
    public static final String PROMO_STR_87 = StringCrypto.decryptString("");
    public static final String PROMO_STR_88 = StringCrypto.decryptString("");
    public static final String PROMO_STR_89 = StringCrypto.decryptString("");
    public static final String PROMO_STR_90 = StringCrypto.decryptString("");
    public static final String PROMO_STR_91 = StringCrypto.decryptString("");
    public static final String PROMO_STR_92 = StringCrypto.decryptString("");
    public static final String PROMO_STR_93 = StringCrypto.decryptString("");
    public static final String PARAM_DEFAULT = StringCrypto.decryptString("");
    public static final String PROMO_STR_95 = StringCrypto.decryptString("");
    public static final String PROMO_STR_96 = StringCrypto.decryptString("");
    public static final String PROMO_STR_97 = StringCrypto.decryptString("");
    public static final String PROMO_STR_98 = StringCrypto.decryptString("");
    public static final String PROMO_STR_99 = StringCrypto.decryptString("");
    public static final String PROMO_STR_100 = StringCrypto.decryptString("");
    public static final String PROMO_STR_101 = StringCrypto.decryptString("");
    public static final String PROMO_STR_102 = StringCrypto.decryptString("");
    /**
     * VALUE_DEFAULT is the fixed value that most EVENT_PROMO reports add under their own key.
     */
    public static final String VALUE_DEFAULT = StringCrypto.decryptString("");
    public static final String PROMO_STR_104 = StringCrypto.decryptString("");
    public static final String PROMO_STR_105 = StringCrypto.decryptString("");
    public static final String PROMO_STR_106 = StringCrypto.decryptString("");
    public static final String PROMO_STR_107 = StringCrypto.decryptString("");

    /**
     * Both timestamps hold the wall-clock time at which this class was first initialised, until
     * some caller assigns them.
     */
    public static long startTimeMillis = System.currentTimeMillis();
    public static long lastTimeMillis = System.currentTimeMillis();
    public static boolean initialized;


    /**
     * This helper and the next two each send a single-entry map. They differ only in which key
     * carries the value: PARAM_STR, PARAM_SOURCE or PARAM_TIME.
     */
    public static void reportStringParam(String eventName, String param) {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_STR, param);
        logEvent(eventName, params);
    }

    public static void reportSourceParam(String eventName, String sourceValue) {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_SOURCE, sourceValue);
        logEvent(eventName, params);
    }

    public static void reportTimeParam(String eventName, String timeValue) {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_TIME, timeValue);
        logEvent(eventName, params);
    }

    /**
     * Sends EVENT_PROMO with the source, the param only when it is non-empty, the fixed default
     * entry, and the time only when it is not -1. The -1 check auto-unboxes the Long, so a null
     * timeMillis throws NullPointerException. For example, timeMillis 1500 adds PARAM_TIME "1500",
     * and -1 omits it.
     */
    public static void reportEvent(String source, String param, Long timeMillis) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(KEY_SOURCE, source);
        if (!TextUtils.isEmpty(param)) {
            eventParams.put(PARAM_STR, param);
        }
        eventParams.put(StringCrypto.decryptString(""), VALUE_DEFAULT);
        if (timeMillis != -1) {
            eventParams.put(PARAM_TIME, String.valueOf(timeMillis));
        }
        logEvent(EVENT_PROMO, eventParams);
    }

    /**
     * Behaves like the three-argument form, then always adds extraValue under one more key, even
     * when it is null or empty.
     */
    public static void reportEvent(String source, String param, Long timeMillis, String extraValue) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(KEY_SOURCE, source);
        if (!TextUtils.isEmpty(param)) {
            eventParams.put(PARAM_STR, param);
        }
        eventParams.put(StringCrypto.decryptString(""), VALUE_DEFAULT);
        if (timeMillis != -1) {
            eventParams.put(PARAM_TIME, String.valueOf(timeMillis));
        }
        eventParams.put(StringCrypto.decryptString(""), extraValue);
        logEvent(EVENT_PROMO, eventParams);
    }

    /**
     * The float acts only as a flag: a positive floatValue stores a fixed string and zero or
     * negative stores "", so the flag key is present either way. For example, 0.5f gives the
     * string and 0f gives "".
     */
    public static void reportEvent(String source, String param, Long timeMillis, float floatValue) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(KEY_SOURCE, source);
        if (!TextUtils.isEmpty(param)) {
            eventParams.put(PARAM_STR, param);
        }
        eventParams.put(StringCrypto.decryptString(""), VALUE_DEFAULT);
        if (timeMillis != -1) {
            eventParams.put(PARAM_TIME, String.valueOf(timeMillis));
        }
        String cachedFlag = floatValue > 0 ? StringCrypto.decryptString("") : "";
        eventParams.put(StringCrypto.decryptString(""), cachedFlag);
        logEvent(EVENT_PROMO, eventParams);
    }

    /**
     * Combines the float flag and the extra value of the two overloads above. Both are written
     * after the time entry.
     */
    public static void reportEvent(String source, String param, Long timeMillis, float floatValue, String extraValue) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(KEY_SOURCE, source);
        if (!TextUtils.isEmpty(param)) {
            eventParams.put(PARAM_STR, param);
        }
        eventParams.put(StringCrypto.decryptString(""), VALUE_DEFAULT);
        if (timeMillis != -1) {
            eventParams.put(PARAM_TIME, String.valueOf(timeMillis));
        }
        String cachedFlag = floatValue > 0 ? StringCrypto.decryptString("") : "";
        eventParams.put(StringCrypto.decryptString(""), cachedFlag);
        eventParams.put(StringCrypto.decryptString(""), extraValue);
        logEvent(EVENT_PROMO, eventParams);
    }

    /**
     * String-time variant: the time is added whenever the string is non-empty, with no -1 check,
     * so "0" or "-1" is still sent as given.
     */
    public static void reportEvent(String source, String param, String timeValue) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(KEY_SOURCE, source);
        if (!TextUtils.isEmpty(param)) {
            eventParams.put(PARAM_STR, param);
        }
        eventParams.put(StringCrypto.decryptString(""), VALUE_DEFAULT);
        if (!TextUtils.isEmpty(timeValue)) {
            eventParams.put(PARAM_TIME, timeValue);
        }
        logEvent(EVENT_PROMO, eventParams);
    }

    /**
     * label, param, detail and timeValue are dropped when empty. note, extraValue and flag are
     * always put, so a null among them reaches logEvent as a null map value.
     */
    public static void reportEventFull(String source, String label, String param, String timeValue, String detail, String note, String extraValue, String flag) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(KEY_SOURCE, source);
        if (!TextUtils.isEmpty(label)) {
            eventParams.put(StringCrypto.decryptString(""), label);
        }
        if (!TextUtils.isEmpty(param)) {
            eventParams.put(PARAM_STR, param);
        }
        if (!TextUtils.isEmpty(detail)) {
            eventParams.put(StringCrypto.decryptString(""), detail);
        }
        eventParams.put(StringCrypto.decryptString(""), VALUE_DEFAULT);
        if (!TextUtils.isEmpty(timeValue)) {
            eventParams.put(PARAM_TIME, timeValue);
        }

        eventParams.put(StringCrypto.decryptString(""), note);
        eventParams.put(StringCrypto.decryptString(""), extraValue);
        eventParams.put(StringCrypto.decryptString(""), flag);
        logEvent(EVENT_PROMO, eventParams);
    }

    /**
     * Smallest EVENT_PROMO report: just the source and one value, without the fixed default entry
     * the other promo reports carry.
     */
    public static void reportSimple(String source, String value) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(KEY_SOURCE, source);
        eventParams.put(StringCrypto.decryptString(""), value);
        logEvent(EVENT_PROMO, eventParams);
    }

    /**
     * The event name is a fixed prefix joined with suffix and passed through formatEventName.
     * value is then logged as the single value of that event.
     */
    public static void reportRaw(String suffix, String value) {
        String eventKey = formatEventName(StringCrypto.decryptString("") + suffix);
        logEvent(eventKey, value);
    }

    /**
     * Sends under EVENT_RAW with the source slot fixed to EVENT_PROMO and the string slot fixed to
     * PARAM_DEFAULT. timeValue is always put. extraValue is skipped only when null, so "" is still
     * sent.
     */
    public static void reportShowParam(String timeValue, String extraValue) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(KEY_SOURCE, EVENT_PROMO);
        eventParams.put(PARAM_STR, PARAM_DEFAULT);
        eventParams.put(PARAM_TIME, timeValue);
        if (extraValue != null) {
            eventParams.put(StringCrypto.decryptString(""), extraValue);
        }
        logEvent(EVENT_RAW, eventParams);
    }

    /**
     * Uses the tracker's single-argument sync. syncConfig below instead passes false and
     * EventGroup.others for the same event.
     */
    public static void syncConfigNow() {
        AppContext.getTracker().sync(EVENT_SYNC);
    }

    public static void syncConfig() {
        AppContext.getTracker().sync(EVENT_SYNC, false, EventGroup.others);
    }

    /**
     * Unlike the fixed-key helpers, the caller picks the single key. A null key is placed in the
     * HashMap as is.
     */
    public static void reportKeyValue(String eventName, String key, String value) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(key, value);
        logEvent(eventName, eventParams);
    }

    /**
     * Tags the report with SOURCE_EXTERNAL and sends it under EVENT_RAW. param, timeValue, detail
     * and extraValue are put even when null; only a null note is left out.
     */
    public static void reportEventExtra(String param, String timeValue, String detail, String note, String extraValue) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(KEY_SOURCE, SOURCE_EXTERNAL);
        eventParams.put(StringCrypto.decryptString(""), extraValue);
        eventParams.put(PARAM_STR, param);
        eventParams.put(PARAM_TIME, timeValue);
        eventParams.put(StringCrypto.decryptString(""), detail);
        if (note != null) {
            eventParams.put(StringCrypto.decryptString(""), note);
        }
        logEvent(EVENT_RAW, eventParams);
    }

    /**
     * From here on, apart from reportMessage and reportFullParams, each method forwards its
     * arguments unchanged to the logEvent overload with the same shape. The overloads differ only
     * in name.
     */
    public static void reportEvent(String eventName) {
        logEvent(eventName);
    }

    public static void reportEvent(String eventName, String value) {
        logEvent(eventName, value);
    }

    /**
     * The caller's map is handed over directly rather than copied here, so entries the caller
     * changes afterwards are not isolated by this method.
     */
    public static void reportEvent(String eventName, Map<String, ?> params) {
        logEvent(eventName, params);
    }

    public static void reportMap(String eventName, Map<String, ?> params) {
        logEvent(eventName, params);
    }

    public static void reportEventWithMap(String eventName, Map<String, ?> params) {
        logEvent(eventName, params);
    }

    public static void reportEventWithParams(String eventName, Map<String, ?> params) {
        logEvent(eventName, params);
    }

    public static void reportFocusEvent(String eventName) {
        logEvent(eventName);
    }

    /**
     * Sends the message as the single value of an EVENT_RAW event.
     */
    public static void reportMessage(String message) {
        logEvent(EVENT_RAW, message);
    }

    public static void reportError(String eventName, String message) {
        logEvent(eventName, message);
    }

    /** An item shown on a page: the page, the post, the event, the content position and the product. */
    public static void reportFullParams(String pageName, String postId, String eventName, String cp, String productId) {
        // The five values reuse the shared keys: the page goes under KEY_SOURCE, the post under
        // PARAM_STR, the content position under PARAM_TIME and the product under PARAM_SOURCE. The
        // event name comes from the caller.
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put(KEY_SOURCE, pageName);
        eventParams.put(PARAM_STR, postId);
        eventParams.put(PARAM_TIME, cp);
        eventParams.put(PARAM_SOURCE, productId);
        logEvent(eventName, eventParams);
    }

    /**
     * Same pass-through as reportEvent(String, String): the value goes to logEvent as given.
     */
    public static void track(String eventName, String value) {
        logEvent(eventName, value);
    }

    public static void track(String eventName, Map<String, ?> params) {
        logEvent(eventName, params);
    }

    public static void trackEvent(String eventName) {
        logEvent(eventName);
    }

    /**
     * Same pass-through as reportEvent(String, Map). The map reaches logEvent as given.
     */
    public static void trackEvent(String eventName, Map<String, ?> params) {
        logEvent(eventName, params);
    }

    public static void trackEventWithParam(String eventName, String value) {
        logEvent(eventName, value);
    }

    public static void trackEventWithParams(String eventName, Map<String, ?> params) {
        logEvent(eventName, params);
    }
}
