/*
 * Decides whether the app holds a usable activation token and lets callers wait for one. A
 * TokenProvider set through setTokenProvider replaces the built-in lookup and check; otherwise the
 * token comes from PreferenceStore3, and a missing token or a changed app version makes
 * ActivationManager request activation. addCallback queues callbacks in shared static state. It
 * fires them at once when checkToken already passes, or later from one shared TokenListener when
 * ActivationManager delivers a token.
 */
package app.download.ipc;

import android.content.Context;
import android.text.TextUtils;

import java.util.concurrent.CopyOnWriteArrayList;

public class ActivationChecker {
    private static TokenProvider tp;
    private static ActivationManager.TokenListener listener;
    private static CopyOnWriteArrayList<ActivationCallback> callbacks;

    public static void setTokenProvider(TokenProvider provider) {
        tp = provider;
    }

    public static String getToken(Context context) {
        if (tp != null) {
            return tp.getToken(context);
        }
        return PreferenceStore3.getInstance()
                .getString(PrefKey.ACTIVATE_TOKEN, "");
    }

    /**
     * Returns true only when a token exists and the version has not changed; on false it has
     * already asked ActivationManager for a new activation.
     */
    public static boolean checkToken(Context context) {
        if (tp != null) {
            return tp.checkToken(context);
        }
        if (TextUtils.isEmpty(getToken(context)) ||
                needsReactivation(context)) {
            ActivationManager.getInstance(context).requestActivation();
        } else {
            return true;
        }
        return false;
    }

    /**
     * A stored version of 0 means none was ever recorded, so the result is false. Example: stored
     * 12 and current 13 give true; stored 12 and current 12 give false.
     */
    public static boolean needsReactivation(Context context) {
        int v = SystemUtils.getVersionCode(context);
        int c = PreferenceStore3.getInstance()
                .getInt(PrefKey.LAST_ACTIVATE_VERSION, 0);
        return c != 0 && v != c;
    }

    public static synchronized void addCallback(ActivationCallback callback) {
        if (callback == null) {
            return;
        }
        if (callbacks == null) {
            callbacks = new CopyOnWriteArrayList<>();
        }
        callbacks.add(callback);
        if (listener == null) {
            // One listener serves every queued callback; it clears itself so that the next
            // addCallback builds a fresh one.
            listener = new ActivationManager.TokenListener() {
                @Override
                public void onToken(String token) {
                    listener = null;
                    if (callbacks != null) {
                        // Removing entries inside the loop is allowed because CopyOnWriteArrayList
                        // iterates over a snapshot.
                        for (ActivationCallback callback :
                                callbacks) {
                            callback.onActivated();
                            callbacks.remove(callback);
                        }
                    }
                }
            };
        }
        ActivationManager manager = ActivationManager.getInstance(AppContext.getContext());
        manager.addListener(listener);
        // When the token is already valid, the listener is detached and every pending callback
        // runs now, not just the one just added.
        if (checkToken(AppContext.getContext())) {
            manager.removeListener(listener);
            listener = null;
            for (ActivationCallback pending :
                    callbacks) {
                pending.onActivated();
                callbacks.remove(pending);
            }
        }
    }

    public static synchronized boolean removeCallback(ActivationCallback callback) {
        if (callbacks != null) {
            return callbacks.remove(callback);
        }
        return false;
    }

    public static interface ActivationCallback {
        void onActivated();
    }
}
