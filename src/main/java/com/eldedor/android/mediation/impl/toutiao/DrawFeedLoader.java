/*
 * Loads draw-feed ads in a batch. requestMediation builds an ad slot with the requested count,
 * deep-link support and a 1080x1920 accepted image size. It asks the SDK's native loader for
 * draw-feed ads and wraps each returned ad in a DrawFeedMaterial. The whole list goes to
 * onLoadSucceed in one call. An SDK error, or a null or empty result, goes to onLoadFailed
 * instead.
 */
package com.eldedor.android.mediation.impl.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.DrawFeedLoaderTypes;
import com.eldedor.android.mediation.impl.LoadImpl;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.StringCrypto;

public class DrawFeedLoader extends LoadImpl {

    public DrawFeedLoader(int mediationSpace, String placementId) {
        super(mediationSpace, placementId);
    }

    @Override
    public long getMaxTimeOutTime() {
        return 0;
    }

    @Override
    public void requestMediation(final Context context, int adCount) {
        // Each request creates a fresh native loader from the caller's context.
        TTAdNative aN = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setAdCount(adCount)
                .setCodeId(mPlacement)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        aN.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int i, String s) {
                // The SDK code and message are passed through; no error code is recorded on this
                // path.
                onLoadFailed(i, s);
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                if (list != null && !list.isEmpty()) {
                    ArrayList infos = new ArrayList<>();
                    // Caps the batch at the requested count. A request for 2 that receives 3 ads
                    // yields 2 materials; receiving only 1 yields 1.
                    for (int i = 0; i < Math.min(adCount, list.size()); i++) {
                        TTDrawFeedAd ad = list.get(i);
                        infos.add(new DrawFeedMaterial(ad));
                    }
                    DrawFeedLoader.this.onLoadSucceed(infos);
                } else {
                    // A null or empty list counts as a failure and is reported with a message
                    // only, without an SDK code.
                    DrawFeedLoader.this.onLoadFailed(StringCrypto.decryptString(""));
                }
            }
        });
    }

    @Override
    public IMaterialLoaderType getLoaderType() {
        return DrawFeedLoaderTypes.toutiao;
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
