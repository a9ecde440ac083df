/*
 * Loads a single native feed ad. requestMediation builds a slot with an ad count of one, a 640x320
 * expected image size and the mediation space as extra data. It then wraps the first returned ad
 * in a FeedMaterial together with the caller's context. An SDK error reports and records the code;
 * a null or empty list is reported without a code. If the SDK hands back no native loader, nothing
 * is requested and no result is reported.
 */
package com.eldedor.android.mediation.impl.toutiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.BuiltinLoaderTypes;
import com.eldedor.android.mediation.impl.LoadImpl;

import java.util.List;

import app.download.ipc.StringCrypto;

public class FeedLoader extends LoadImpl {
    public FeedLoader(int mediationSpace, String placementId) {
        super(mediationSpace, placementId);
    }

    @Override
    public long getMaxTimeOutTime() {
        return 0;
    }

    @Override
    public void requestMediation(final Context context, int count) {
        TTAdNative aN = TTAdSdk.getAdManager().createAdNative(context);
        if (aN != null) {
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(mPlacement) //广告位id
                    .setImageAcceptedSize(640, 320)    //设置期望的图片大小，
                    .setOrientation(2)
                    .setMediaExtra(String.valueOf(mMediationSpace))
                    .setAdCount(1)
                    .build();
            aN.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int i, String s) {
                    // Only the code reaches onLoadFailed; the SDK message is not passed on, and
                    // the code is then recorded under a key string.
                    FeedLoader.this.onLoadFailed(i);
                    recordErrorCode(StringCrypto.decryptString(""), i);
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> list) {
                    if (list != null && !list.isEmpty()) {
                        // Only one ad was requested, so only the first list entry is wrapped.
                        FeedMaterial mat = new FeedMaterial(list.get(0), context);
                        FeedLoader.this.onLoadSucceed(mat);
                    } else {
                        FeedLoader.this.onLoadFailed(StringCrypto.decryptString(""));
                    }
                }
            });
        }
    }

    @Override
    public IMaterialLoaderType getLoaderType() {
        return BuiltinLoaderTypes.toutiao;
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
