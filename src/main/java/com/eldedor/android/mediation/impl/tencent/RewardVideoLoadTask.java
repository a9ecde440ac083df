/*
 * Deferred load step for a rewarded video. When the SDK is ready, it creates the ad on the
 * supplied activity and starts loading it. The ad field is assigned before loadAD, so the listener
 * can read it from this task once loading completes.
 */
package com.eldedor.android.mediation.impl.tencent;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;

class RewardVideoLoadTask implements TencentSdkManager.SdkInitCallback {
    final RewardVideoLoader loader;
    RewardVideoAD ad;

    RewardVideoLoadTask(RewardVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onSdkReady(Activity activity) {
        ad = new RewardVideoAD(activity, loader.appId, loader.mPlacement, new TencentRewardVideoListener(this));
        ad.loadAD();
    }
}
