/*
 * Requests full-screen video ads from the SDK and wraps a loaded ad in
 * ToutiaoFullScreenVideoMaterial. The SDK's show, bar-click and close callbacks are wired to that
 * material before it is reported through onLoadSucceed. The request asks for requestCount ads at
 * 1080 by 1920 with orientation 1 and carries the mediation space as media extra. SDK errors are
 * reported as a failure code and also passed to recordErrorCode. No timeout is supported, so
 * results are reported whenever the SDK answers.
 */
package com.eldedor.android.mediation.impl.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.PopupLoaderTypes;

import app.download.ipc.StringCrypto;

public class ToutiaoFullScreenVideoLoader extends LoadImpl {

    public ToutiaoFullScreenVideoLoader(int mediationSpace, String placementId) {
        super(mediationSpace, placementId);
    }

    @Override
    public void requestMediation(Context context, int requestCount) {

        loadFullScreenAd(context, requestCount);
    }

    /**
     * context is final because the anonymous listener uses it to build the material.
     */
    private void loadFullScreenAd(final Context context, int requestCount) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        if(adNative != null) {
            adNative.loadFullScreenVideoAd(new AdSlot.Builder()
                    .setCodeId(mPlacement)
                    .setImageAcceptedSize(1080, 1920)
                    .setOrientation(1)
                    .setMediaExtra(String.valueOf(mMediationSpace))
                    .setAdCount(requestCount).build(), new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int i, String s) {
                    // Only the numeric code is reported; the SDK message s is not passed on.
                    onLoadFailed(i);
                    recordErrorCode(StringCrypto.decryptString(""), i);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                    // A null ad is treated as a load failure so the caller still receives a
                    // result.
                    if(ttFullScreenVideoAd == null) {
                        onLoadFailed(StringCrypto.decryptString(""));
                        return;
                    }
                    final ToutiaoFullScreenVideoMaterial material = new ToutiaoFullScreenVideoMaterial(ttFullScreenVideoAd, context);
                    // The listener is attached before onLoadSucceed, so events after a show
                    // already reach the material.
                    ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            material.onSSPShown();
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            material.onClick();
                        }

                        @Override
                        public void onAdClose() {
                            material.onClose();
                        }

                        // Completion and skip are not forwarded; for the material, only the close
                        // event ends the popup.
                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });

                    onLoadSucceed(material);
                }

                // Success is reported on load, without waiting for this caching callback.
                @Override
                public void onFullScreenVideoCached() {

                }
            });
        }
    }

    @Override
    public IMaterialLoaderType getLoaderType() {
        return PopupLoaderTypes.toutiao_video_interstitial;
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

    /**
     * There is nothing to cancel, since no timeout is requested.
     */
    @Override
    public void onTimeOut() {

    }

    @Override
    public int getSSPId() {
        return 107;
    }
}
