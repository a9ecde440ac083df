/*
 * Requests rewarded video ads from the SDK. A successful load is reported as a
 * ToutiaoRewardVideoMaterial through onLoadSucceed, and an error or a null ad through
 * onLoadFailed. No interaction listener is set here; the material installs one when it is shown.
 * The slot asks for requestCount ads at 1080 by 1920 with orientation 2 and carries the mediation
 * space as media extra.
 */
package com.eldedor.android.mediation.impl.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.BuiltinLoaderTypes;
import com.eldedor.android.mediation.impl.LoadImpl;

import app.download.ipc.StringCrypto;

public class ToutiaoRewardVideoLoader extends LoadImpl {

    public ToutiaoRewardVideoLoader(int mediationSpace, String placementId) {
        super(mediationSpace, placementId);
    }

    @Override
    public void requestMediation(Context context, int requestCount) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        // When createAdNative returns null, nothing is requested and no result is reported.
        if(adNative != null) {
            adNative.loadRewardVideoAd(new AdSlot.Builder()
                    .setCodeId(mPlacement)
                    .setImageAcceptedSize(1080, 1920)
                    .setOrientation(2)
                    .setMediaExtra(String.valueOf(mMediationSpace))
                    .setAdCount(requestCount).build(), new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    // The SDK message is dropped; the numeric code is both reported and recorded.
                    onLoadFailed(i);
                    recordErrorCode(StringCrypto.decryptString(""), i);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                    // A null ad is reported as a failure rather than wrapped in a material.
                    if(ttRewardVideoAd == null) {
                        onLoadFailed(StringCrypto.decryptString(""));
                        return;
                    }
                    ToutiaoRewardVideoMaterial material = new ToutiaoRewardVideoMaterial(ttRewardVideoAd);
                    onLoadSucceed(material);
                }

                // Success is reported on load, without waiting for this caching callback.
                @Override
                public void onRewardVideoCached() {

                }
            });
        }

    }

    @Override
    public IMaterialLoaderType getLoaderType() {
        return BuiltinLoaderTypes.toutiao;
    }

    @Override
    public long getMaxTimeOutTime() {
        // Zero, matching supportTimeOut returning false.
        return 0;
    }

    @Override
    public boolean supportTimeOut() {
        return false;
    }

    @Override
    public void onTimeOut() {

    }

    @Override
    public int getSSPId() {
        return 107;
    }
}
