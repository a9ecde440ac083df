package app.download.ipc;

import android.content.Context;

import org.json.JSONObject;

/**
 * Global settings of the ad download layer: the application context, the download settings (JSON, from the
 * ad server's config), the device id and channel reported with download events, and whether download
 * notifications may be shown.
 */
public class DownloadManagerConfig {
    private static volatile Context appContext;
    private static volatile JSONObject settings;
    private static volatile String deviceId;
    private static volatile String channel;
    private static volatile boolean notifyEnabled = true;

    private DownloadManagerConfig() {
    }

    public static Context getAppContext() {
        if (appContext == null) {
            Context context = AppContext.getContext();
            if (context != null) {
                appContext = context;
            }
        }
        return appContext;
    }

    public static void setAppContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static JSONObject getSettings() {
        JSONObject current = settings;
        return current != null ? current : new JSONObject();
    }

    public static void setSettings(JSONObject value) {
        settings = value;
    }

    public static String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }

    public static void setDeviceId(String value) {
        deviceId = value;
    }

    public static String getChannel() {
        return channel == null ? "" : channel;
    }

    public static boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public static void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }
}
