/*
 * Routes ad lifecycle broadcasts to AdEventDispatcher. register listens for four actions,
 * buildIntent makes an intent that carries an ad id extra, and onReceive matches the incoming
 * action against the same four strings. It then calls dispatchShow, dispatchClick, dispatchSkip or
 * dispatchClose with the id read from that extra. Sender and receiver only line up while the
 * action and extra key strings from StringCrypto agree on both sides.
 */
package com.daltedex.ads.naga.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.support.annotation.NonNull;

import app.download.ipc.StringCrypto;

public final class AdActionReceiver extends BroadcastReceiver {
    // Value of Context.RECEIVER_NOT_EXPORTED (API 33).
    private static final int FLAG_RECEIVER_NOT_EXPORTED = 0x4;
    /**
     * API level from which the receiver is registered with the not-exported flag.
     */
    private static final int SDK_TIRAMISU = 33;

    public static void register(Context context) {
        try {
            AdActionReceiver receiver = new AdActionReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(StringCrypto.decryptString(""));
            filter.addAction(StringCrypto.decryptString(""));
            filter.addAction(StringCrypto.decryptString(""));
            filter.addAction(StringCrypto.decryptString(""));
            // On API 33 and later the not-exported flag keeps other apps' broadcasts out of this
            // receiver. Older versions use the two-argument overload with no flag.
            if (Build.VERSION.SDK_INT >= SDK_TIRAMISU) {
                context.registerReceiver(receiver, filter, FLAG_RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        } catch (IllegalArgumentException e) {
            // ignore error
        }
    }

    /**
     * Sets no component or package, so delivery rests only on a receiver whose filter matches the
     * action.
     */
    public static Intent buildIntent(@NonNull String adId, @NonNull String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra(StringCrypto.decryptString(""), adId);

        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Intents without an action are dropped before any string comparison.
        if (action == null) {
            return;
        }
        String adId;
        if (action.equals(StringCrypto.decryptString(""))) {
            // getStringExtra returns null when the extra is absent, and that null is passed on to
            // the dispatcher unchanged.
            adId = intent.getStringExtra(StringCrypto.decryptString(""));
            AdEventDispatcher.getInstance().dispatchShow(adId);
        } else if (action.equals(StringCrypto.decryptString(""))) {
            adId = intent.getStringExtra(StringCrypto.decryptString(""));
            AdEventDispatcher.getInstance().dispatchClick(adId);
        } else if (action.equals(StringCrypto.decryptString(""))) {
            adId = intent.getStringExtra(StringCrypto.decryptString(""));
            AdEventDispatcher.getInstance().dispatchSkip(adId);
        } else if (action.equals(StringCrypto.decryptString(""))) {
            adId = intent.getStringExtra(StringCrypto.decryptString(""));
            // An action that matches none of the four branches falls through with no dispatch.
            AdEventDispatcher.getInstance().dispatchClose(adId);
        }
    }
}
