package com.eldedor.android.mediation.impl.tencent;

import android.content.Context;

import com.eldedor.android.mediation.impl.IncentiveMaterialImpl;
import com.qq.e.ads.rewardvideo.RewardVideoAD;

/**
 * A GDT rewarded video. GDT names no amount, so a reward counts as one.
 */
class RewardVideoMaterial extends IncentiveMaterialImpl {
    private RewardVideoAD ad;

    RewardVideoMaterial(RewardVideoAD ad) {
        this.ad = ad;
    }

    void onRewarded() {
        onRewarded(1, null);
    }

    void onRewardSkipped() {
        onDismiss();
    }

    @Override
    public boolean show(Context context) {
        if (ad == null) {
            return false;
        }
        ad.showAD();
        return true;
    }

    @Override
    public void destroy() {
        ad = null;
    }

    @Override
    public int getMaterialType() {
        return 56;
    }
}
