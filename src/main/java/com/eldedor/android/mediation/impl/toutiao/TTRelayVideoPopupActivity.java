package com.eldedor.android.mediation.impl.toutiao;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import app.download.ipc.StringCrypto;

/**
 * Shows a Pangle full screen video handed over by setPendingAd, and closes when the material
 * broadcasts its close (with the ad's hash) or when nothing was handed over.
 */
public class TTRelayVideoPopupActivity extends Activity {
    private static TTFullScreenVideoAd pendingAd;
    private TTFullScreenVideoAd ad;

    public static void setPendingAd(TTFullScreenVideoAd ad) {
        pendingAd = ad;
    }

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ad != null && intent.getIntExtra(StringCrypto.decryptString(""), 0) == ad.hashCode()) {
                finish();
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ad = pendingAd;
        pendingAd = null;
        registerReceiver(closeReceiver, new IntentFilter(TTRelayPopupActivity.actionClose));
        if (ad != null) {
            ad.showFullScreenVideoAd(this);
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
