package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The identity of this install for the session tracker: the Android id, a UUID and an install id made
 * once and kept in local prefs, a hardware id made from the device, the id a registration server gave
 * (none without one), and the times the app was last active; listeners hear when the identity is ready.
 */
public class DeviceIdentity {
    private static final String PREFS = "device_identity";
    private static final String KEY_UUID = "uuid";
    private static final String KEY_INSTALL_ID = "install_id";
    private static final String KEY_REMOTE_ID = "remote_id";
    private static final String KEY_CUSTOM_ID = "custom_id";
    private static final String KEY_LAST_ACTIVE = "last_active";

    private static final List<SessionManager.StateListener> listeners = new CopyOnWriteArrayList<>();

    private final Context context;
    private final SharedPreferences prefs;
    private volatile boolean active;

    public DeviceIdentity(Context context) {
        this.context = context == null ? AppContext.getContext() : context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void addListener(SessionManager.StateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Makes sure the install's ids exist before they are read. */
    public static void waitForInit(Context context) {
        if (context != null) {
            new DeviceIdentity(context).ensureIds();
        }
    }

    /** A user id the app sets for this install. */
    public static void setCustomId(String id) {
        Context context = AppContext.getContext();
        if (context != null) {
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_CUSTOM_ID, id).apply();
        }
    }

    private boolean ensureIds() {
        boolean changed = false;
        SharedPreferences.Editor editor = prefs.edit();
        if (TextUtils.isEmpty(prefs.getString(KEY_UUID, null))) {
            editor.putString(KEY_UUID, UUID.randomUUID().toString());
            changed = true;
        }
        if (TextUtils.isEmpty(prefs.getString(KEY_INSTALL_ID, null))) {
            editor.putString(KEY_INSTALL_ID, String.valueOf(System.currentTimeMillis()));
            changed = true;
        }
        if (changed) {
            editor.commit();
        }
        return changed;
    }

    public void start() {
        boolean changed = ensureIds();
        active = true;
        for (SessionManager.StateListener listener : listeners) {
            listener.onStateChanged(true, changed);
        }
    }

    public void stop() {
        active = false;
        recordActivity();
    }

    public void recordActivity() {
        prefs.edit().putLong(KEY_LAST_ACTIVE, System.currentTimeMillis()).apply();
    }

    /** Nothing waits to be sent without a registration server. */
    public void flushPending() {
    }

    /** Tells the listeners the identity's current state again. */
    public void triggerReport() {
        for (SessionManager.StateListener listener : listeners) {
            listener.onStateChanged(active, false);
        }
    }

    public String getAndroidId() {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            return null;
        }
    }

    public String getUuid() {
        return prefs.getString(KEY_UUID, null);
    }

    public String getStoredId() {
        return prefs.getString(KEY_INSTALL_ID, null);
    }

    public String getHardwareId() {
        return Digest.hash((Build.BRAND + "/" + Build.MODEL + "/" + getAndroidId()).getBytes());
    }

    public String getRemoteId() {
        return prefs.getString(KEY_REMOTE_ID, "");
    }
}
