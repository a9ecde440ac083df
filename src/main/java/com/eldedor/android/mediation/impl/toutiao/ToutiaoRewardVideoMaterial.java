/*
 * Shows a rewarded video ad. show attaches an interaction listener that maps the SDK's show,
 * bar-click, close, reward and skip events onto the IncentiveMaterialImpl callbacks. It then hands
 * the ad to TTRelayIncentivePopupActivity through a static setter and starts that activity in a
 * new, cleared task. The method returns false only when no ad is held. Otherwise it returns true
 * as soon as the activity is started, before the video plays.
 */
package com.eldedor.android.mediation.impl.toutiao;

import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.eldedor.android.mediation.impl.IncentiveMaterialImpl;

public class ToutiaoRewardVideoMaterial extends IncentiveMaterialImpl {

    private TTRewardVideoAd ad;

    public ToutiaoRewardVideoMaterial(TTRewardVideoAd ad) {
        this.ad = ad;
    }

    @Override
    public void destroy() {
    }

    @Override
    public int getMaterialType() {
        return 46;
    }

    @Override
    public boolean show(Context context) {
        if(ad == null){
            return false;
        }

        // The listener is installed on each call, so calling show again replaces the earlier one.
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                onSSPShown();
            }

            @Override
            public void onAdVideoBarClick() {
                onClick();
            }

            @Override
            public void onAdClose() {
                onClose();
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onVideoError() {

            }

            // Only a verified reward calls onRewarded, which receives the SDK's int and string
            // unchanged.
            @Override
            public void onRewardVerify(boolean b, int i, String s) {
                if(b){
                    onRewarded(i, s);
                }
            }

            @Override
            public void onSkippedVideo() {
                // A skipped video is reported as a dismissal, separately from the close event.
                onDismiss();
            }
        });
        // the relay activity picks up the ad from this static handoff
        TTRelayIncentivePopupActivity.setPendingAd(ad);

        // FLAG_ACTIVITY_NEW_TASK lets the activity start even when context is not an Activity.
        Intent i = new Intent(context, TTRelayIncentivePopupActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);

        return true;
    }
}
