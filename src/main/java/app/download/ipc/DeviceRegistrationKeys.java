package app.download.ipc;

/**
 * The ids the device registration gave this install (device id, client key, platform key), kept in local
 * prefs; null until one is set.
 */
public final class DeviceRegistrationKeys {
    private static final String PREFS = "device_keys";

    private DeviceRegistrationKeys() {
    }

    private static String read(String key) {
        android.content.Context context = AppContext.getContext();
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences(PREFS, android.content.Context.MODE_PRIVATE).getString(key, null);
    }

    public static String getPrimaryKey() {
        return read("device_id");
    }

    public static String getSecondaryKey() {
        return read("client_key");
    }

    public static String getTertiaryKey() {
        return read("platform_key");
    }
}
