package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * The analytics SDK's settings and its small store of values: the channel reported with events and crashes,
 * the app key, the endpoint events are sent to (configured by the app, none built in) and the SDK version.
 */
public final class Analytics {
    static final int SDK_VERSION = 1;
    static final String SDK_VERSION_NAME = "1.0";
    private static final String VALUES_PREFS = "analytics_values";

    /** The channel reported with events and crash reports. */
    public static volatile String channel = "";

    private static volatile String appKey;
    private static volatile String secret;
    private static volatile String endpoint;
    private static volatile boolean debug;

    private Analytics() {
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void configure(String appSecret, String url) {
        secret = appSecret;
        endpoint = url;
    }

    public static void setDebugEnabled(boolean enabled) {
        debug = enabled;
    }

    public static boolean isDebugEnabled() {
        return debug;
    }

    /** Where events are posted; null while no endpoint is configured. */
    public static String getEventUrl() {
        return endpoint;
    }

    public static int getSdkVersion() {
        return SDK_VERSION;
    }

    public static String getSdkVersionName() {
        return SDK_VERSION_NAME;
    }

    public static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    // ---- stored values

    private static SharedPreferences values() {
        Context context = AppContext.getContext();
        return context == null ? null : context.getSharedPreferences(VALUES_PREFS, Context.MODE_PRIVATE);
    }

    public static void putValue(String key, Object value) {
        SharedPreferences prefs = values();
        if (prefs == null || key == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        // A Set is stored as its text here.
        PreferenceStore3.putInto(editor, key, value instanceof Set ? value.toString() : value);
        editor.apply();
    }

    /** The stored value, or defaultValue when none or when it is of another type. */
    @SuppressWarnings("unchecked")
    public static <T> T getValue(String key, T defaultValue) {
        SharedPreferences prefs = values();
        if (prefs == null || key == null) {
            return defaultValue;
        }
        Object value = prefs.getAll().get(key);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue != null && !defaultValue.getClass().isInstance(value)) {
            return defaultValue;
        }
        return (T) value;
    }

    public static <T> T getValueOfType(String key, T defaultValue, Class<T> type) {
        SharedPreferences prefs = values();
        if (prefs == null || key == null || type == null) {
            return defaultValue;
        }
        Object value = prefs.getAll().get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    /** All stored values as one JSON object. */
    public static JSONObject getJson() {
        JSONObject json = new JSONObject();
        SharedPreferences prefs = values();
        if (prefs == null) {
            return json;
        }
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        }
        return json;
    }

    public static void removeValue(String key) {
        SharedPreferences prefs = values();
        if (prefs != null && key != null) {
            prefs.edit().remove(key).apply();
        }
    }
}
