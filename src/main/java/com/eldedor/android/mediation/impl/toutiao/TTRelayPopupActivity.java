/*
 * Hosts an express interstitial ad in an activity whose own window takes no touches. A caller
 * stores the ad with setPendingAd before starting the activity. onCreate takes and clears that
 * static slot, then shows the ad over itself. A close broadcast carrying the matching ad hash
 * finishes the activity. The receiver is registered in onCreate and unregistered in onDestroy, so
 * it lives only as long as the activity. When no ad is pending, the activity finishes at once.
 */
package com.eldedor.android.mediation.impl.toutiao;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.download.ipc.StringCrypto;

public class TTRelayPopupActivity extends Activity {
    private TTNativeExpressAd ad;
    public static final String actionClose = StringCrypto.decryptString("");
    public static final String extraAdHash = StringCrypto.decryptString("");
    /**
     * Static hand-off slot holding one ad; a second setPendingAd before onCreate replaces the
     * first.
     */
    private static TTNativeExpressAd pendingAd;

    public static void setPendingAd(TTNativeExpressAd ad) {
        pendingAd = ad;
    }

    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !StringCrypto.decryptString("").equals(intent.getAction())) {
                return;
            }
            // Matching on hashCode means each popup closes only for its own ad; a missing extra
            // reads as 0.
            if (ad != null && intent.getIntExtra(StringCrypto.decryptString(""), 0) == ad.hashCode()) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        // Clearing the slot right away stops a later launch from showing the same ad a second
        // time.
        ad = pendingAd;
        pendingAd = null;
        IntentFilter it = new IntentFilter(actionClose);
        // Registered before the ad is shown, so a close sent during display is not missed.
        registerReceiver(closeReceiver, it);
        if (ad != null) {
            ad.showInteractionExpressAd(this);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(closeReceiver);
        ad = null;
    }
}
