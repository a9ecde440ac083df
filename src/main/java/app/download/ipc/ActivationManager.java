package app.download.ipc;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;

/**
 * Activates this install with the activation server: the device info is posted by {@link DeviceActivator}, the
 * server id it answers becomes the install's token (kept in the settings store with the version it was got for)
 * and is handed to the listeners. The server is the host the app configures with {@link #setHost}; with none
 * set no request is made.
 */
public class ActivationManager {

    private static volatile ActivationManager instance;
    private static volatile String host;

    private final Context context;
    private final CopyOnWriteArrayList<TokenListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Disposable pending;

    private ActivationManager(Context context) {
        this.context = context;
    }

    public static ActivationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ActivationManager.class) {
                if (instance == null) {
                    instance = new ActivationManager(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public static void setHost(String activationHost) {
        host = activationHost;
    }

    public static String getHost() {
        return host;
    }

    public void addListener(TokenListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(TokenListener listener) {
        listeners.remove(listener);
    }

    /** The key the activation server gave this install (its token), or null before activation. */
    public String getDeviceKey() {
        String token = PreferenceStore3.getInstance().getString(PrefKey.ACTIVATE_TOKEN, "");
        return TextUtils.isEmpty(token) ? null : token;
    }

    /** Whether a token request is under way. */
    public boolean isRequesting() {
        return pending != null && !pending.isDisposed();
    }

    /** Asks the server for a token, unless a request is under way or no server is configured. */
    public synchronized void requestActivation() {
        if (pending != null && !pending.isDisposed()) {
            return;
        }
        String server = host;
        if (TextUtils.isEmpty(server) || context == null) {
            AppContext.logDebug("ActivationManager", "no activation host configured");
            return;
        }
        pending = new DeviceActivator(server).activate(context).subscribe(
                token -> onToken(token),
                error -> {
                    pending = null;
                    ErrorReporter2.report(error);
                });
    }

    void onToken(String token) {
        pending = null;
        if (TextUtils.isEmpty(token)) {
            return;
        }
        PreferenceStore3 store = PreferenceStore3.getInstance();
        store.putString(PrefKey.ACTIVATE_TOKEN, token);
        store.putInt(PrefKey.LAST_ACTIVATE_VERSION, SystemUtils.getVersionCode(context));
        for (TokenListener listener : listeners) {
            listener.onToken(token);
        }
    }

    public interface TokenListener {
        void onToken(String token);
    }
}
