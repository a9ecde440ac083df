package com.eldedor.android.mediation.impl.toutiao;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Shows a Pangle rewarded video handed over by setPendingAd; the video runs in the network's
 * own screen, so this one finishes right after starting it (or at once when nothing was handed).
 */
public class TTRelayIncentivePopupActivity extends Activity {
    private static TTRewardVideoAd pendingAd;

    public static void setPendingAd(TTRewardVideoAd ad) {
        pendingAd = ad;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTRewardVideoAd ad = pendingAd;
        pendingAd = null;
        if (ad != null) {
            ad.showRewardVideoAd(this);
        }
        finish();
    }
}
