/*
 * Requests one rewarded video ad for the configured placement and reports the result through the
 * inherited callbacks. A loaded ad becomes a NagaRewardedVideoMaterial passed to onLoadSucceed,
 * while a null ad or an SDK error goes to onLoadFailed. Showing the ad and reporting rewards
 * happen later, in the material. No timeout is supported.
 */
package com.eldedor.android.mediation.impl.naga;

import android.content.Context;

import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.NagaAdSlot;
import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.RewardedVideoAd;
import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.IncentiveLoaderTypes;
import com.eldedor.android.mediation.impl.LoadImpl;

import app.download.ipc.StringCrypto;

public class NagaRewardedVideoLoader extends LoadImpl {
    public NagaRewardedVideoLoader(int sspId, String placement) {
        super(sspId, placement);
    }

    @Override
    public void requestMediation(Context context, int count) {
        NagaAdLoader adLoader = NagaAds.createAdLoader(context);
        adLoader.loadRewardedVideoAd(new NagaAdSlot.Builder().placementId(mPlacement).build(), new NagaAdLoader.RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded(RewardedVideoAd rewardedVideoAd) {
                // A null ad fails through the one-argument onLoadFailed, so it carries no SDK
                // error code.
                if (rewardedVideoAd != null) {
                    onLoadSucceed(new NagaRewardedVideoMaterial(rewardedVideoAd));
                } else {
                    onLoadFailed(StringCrypto.decrypt(""));
                }
            }

            @Override
            public void onRewardedVideoAdCached() {

            }

            @Override
            public void onError(int i, String s) {
                // Keeps the SDK's error code and message.
                onLoadFailed(i, s);
            }
        });
    }

    @Override
    public IMaterialLoaderType getLoaderType() {
        return IncentiveLoaderTypes.naga_reward;
    }

    @Override
    public int getSSPId() {
        return 118;
    }

    @Override
    public long getMaxTimeOutTime() {
        return 0;
    }

    @Override
    public boolean supportTimeOut() {
        return false;
    }

    @Override
    public void onTimeOut() {

    }
}
