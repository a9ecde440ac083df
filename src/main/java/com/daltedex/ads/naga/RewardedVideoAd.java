package com.daltedex.ads.naga;

import android.app.Activity;

public interface RewardedVideoAd {
    interface AdListener {
        void onAdExposed();

        void onAdClicked();

        void onAdDismiss();

        void onVideoComplete();

        void onVideoError();

        void onAdRewarded(boolean success, String rewardName, int rewardAmount);
    }

    void setAdListener(AdListener listener);

    void show(Activity activity);
}
