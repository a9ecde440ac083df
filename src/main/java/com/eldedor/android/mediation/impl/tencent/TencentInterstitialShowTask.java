/*
 * Deferred load step for an interstitial. Once the SDK is ready, it creates the ad on the given
 * activity with a listener tied to this task, then starts loading. The listener reads loader,
 * context and ad from this task, which is why ad is assigned before loadAD.
 */
package com.eldedor.android.mediation.impl.tencent;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

class TencentInterstitialShowTask implements TencentSdkManager.SdkInitCallback {
    final InterstitialLoader loader;
    /**
     * This is the caller's context rather than the SDK-supplied activity; the material later uses
     * it for the popup and the broadcast.
     */
    final Context context;
    UnifiedInterstitialAD ad;

    TencentInterstitialShowTask(InterstitialLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    @Override
    public void onSdkReady(Activity activity) {
        ad = new UnifiedInterstitialAD(activity, loader.appId, loader.mPlacement, new TencentInterstitialListener(this));
        ad.loadAD();
    }
}
