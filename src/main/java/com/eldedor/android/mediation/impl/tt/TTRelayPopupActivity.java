/*
 * Shows a TTNativeExpressAd interaction ad from its own Activity. setPendingAd parks the ad in a
 * static field, and onCreate takes and clears it, then shows it or finishes when none is parked.
 * The window is made non-touchable, and a receiver for closeAction stays registered until
 * onDestroy.
 */
package com.eldedor.android.mediation.impl.tt;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.download.ipc.StringDecoder;

public class TTRelayPopupActivity extends Activity {

    private static TTNativeExpressAd pendingAd;
    public static final String closeAction = StringDecoder.decode("");
    public static final String showAction = StringDecoder.decode("");
    TTNativeExpressAd ad;
    private BroadcastReceiver receiver = new TTRelayReceiver(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only this activity's own window gets FLAG_NOT_TOUCHABLE, and it is set before the ad is
        // shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        ad = pendingAd;
        pendingAd = null;
        // Registration comes before the null check, so the finish path still has a receiver for
        // onDestroy to unregister.
        IntentFilter filter = new IntentFilter(closeAction);
        registerReceiver(receiver, filter);
        if (null != ad) {
            ad.showInteractionExpressAd(this);
        } else {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        ad = null;
    }

    /**
     * Must be called before the activity starts, because this class never starts itself.
     */
    public static void setPendingAd(TTNativeExpressAd ad) {
        pendingAd = ad;
    }
}
