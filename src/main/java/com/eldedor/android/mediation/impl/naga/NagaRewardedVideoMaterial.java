/*
 * Wraps a loaded rewarded video so the mediation layer can show it and learn of exposure, clicks,
 * rewards and closing. The listener set in the constructor tracks whether a reward was granted. On
 * dismiss it uses that flag to decide whether to report an early dismissal before the close.
 */
package com.eldedor.android.mediation.impl.naga;

import android.app.Activity;
import android.content.Context;

import com.daltedex.ads.naga.RewardedVideoAd;
import com.eldedor.android.mediation.impl.IncentiveMaterialImpl;
import com.eldedor.android.mediation.impl.MediationInitializer;

public class NagaRewardedVideoMaterial extends IncentiveMaterialImpl {
    private RewardedVideoAd rewardedVideoAd;

    NagaRewardedVideoMaterial(RewardedVideoAd ad) {
        rewardedVideoAd = ad;
        rewardedVideoAd.setAdListener(new RewardedVideoAd.AdListener() {
            // Flag for this ad, written by onAdRewarded and read by onAdDismiss.
            private boolean rewarded = false;

            @Override
            public void onAdExposed() {
                onSSPShown();
            }

            @Override
            public void onAdClicked() {
                onClick();
            }

            @Override
            public void onAdDismiss() {
                // onDismiss, when due, always comes before onClose. For example, closing before
                // any reward gives onDismiss then onClose. Closing after onAdRewarded(true, ...)
                // gives only onClose.
                if (!rewarded) {
                    onDismiss();
                }
                onClose();
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onAdRewarded(boolean success, String rewardName, int rewardAmount) {
                if (success) {
                    onRewarded(rewardAmount, rewardName);
                }
                // An unsuccessful reward callback resets the flag to false, so a later dismiss
                // would call onDismiss again.
                rewarded = success;
            }
        });
    }

    @Override
    public boolean show(Context context) {
        // Prefers the given context when it is an Activity, and otherwise falls back to
        // MediationInitializer's recent activity. Returns false only when neither yields an
        // activity, and true once show has been called on the SDK ad.
        if (context instanceof Activity) {
            rewardedVideoAd.show((Activity) context);
        } else if (MediationInitializer.mRecentActivity != null) {
            Activity activity = MediationInitializer.mRecentActivity.get();
            if (activity != null) {
                rewardedVideoAd.show(activity);
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void destroy() {

    }

    @Override
    public int getMaterialType() {
        return 71;
    }
}
