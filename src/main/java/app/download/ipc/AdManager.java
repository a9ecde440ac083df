/*
 * Launches a popup screen from static entry points and keeps one shared ad callback for it. It
 * also holds a mediation provider for other code to read. Both show methods go through
 * showWithFlags, which drops null contexts, non-positive ids and any request arriving within two
 * seconds of the last accepted one. Only an accepted request replaces the stored callback, records
 * its time and starts LoadingPopupActivity with the id and extra value.
 */
package app.download.ipc;

import android.content.Context;
import android.util.Log;

import app.ads.LoadingPopupActivity;

import com.eldedor.android.mediation.api.IMediation;

public class AdManager {
    /**
     * Log tag is produced at class initialization by StringCrypto.
     */
    private static final String TAG = StringCrypto.decryptString("");

    private static AdCallback callback;
    /**
     * Starts at 0, so the first request passes the two-second check on any normally set clock.
     */
    private static long lastShowTime = 0;
    private static MediationProvider provider = null;

    public static void setProvider(MediationProvider provider) {
        AdManager.provider = provider;
    }

    /**
     * Returns null until setProvider has been given a non-null provider.
     */
    public static IMediation getMediation() {
        return provider != null ? provider.getMediation() : null;
    }

    public static void setCallback(AdCallback callback) {
        AdManager.callback = callback;
    }

    public static AdCallback getCallback() {
        return callback;
    }

    /**
     * Same as showWithFlags with an extra value of 0.
     */
    public static void show(Context context, int position, AdCallback callback) {
        showWithFlags(context, position, callback, 0);
    }

    public static void showWithFlags(Context context, final int popupId, AdCallback callback,
                                     final int extra) {
        // INT_VALUE_0 is 0, so popup ids must be 1 or more.
        if (context == null || popupId <= Constants2.INT_VALUE_0) {
            return;
        }

        // Ignore repeated requests within two seconds
        long now = System.currentTimeMillis();
        // Math.abs also blocks a clock that moved backwards by under two seconds. Example: last
        // accepted at 10000 ms, so a call at 11500 is dropped (1500 < 2000), while a call at 12000
        // passes.
        if (Math.abs(now - lastShowTime) < 2000) {
            Log.i(TAG, StringCrypto.decryptString(""));
            return;
        }

        // The callback is stored only after the throttle passes, so a dropped request leaves the
        // earlier callback in place.
        setCallback(callback);
        lastShowTime = now;
        LoadingPopupActivity.start(context, popupId, extra);
    }

    public interface AdCallback {
        void onClosed();

        void onClicked();

        void onLoaded();

        void onFailed();

        void onRewarded();

        void onSkipped();
    }
}
