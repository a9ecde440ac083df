/*
 * Turns the SDK's banner load result into callbacks on ToutiaoBannerLoader. For a non-empty list
 * it takes the first express ad, attaches an interaction listener and calls render, so success
 * reaches the loader only after the view has rendered. The loader reference can be cleared by
 * clearLoader, after which no load or render outcome reaches the loader. The material is created
 * in onRenderSuccess and shared with the click and show handlers through a field of the anonymous
 * listener.
 */
package com.eldedor.android.mediation.impl.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.download.ipc.StringCrypto;

class ToutiaoBannerAdListener implements TTAdNative.NativeExpressAdListener {

    private ToutiaoBannerLoader loader;

    ToutiaoBannerAdListener(ToutiaoBannerLoader loader) {
        this.loader = loader;
    }

    /**
     * The loader calls this on timeout so that a late SDK answer no longer reports to a loader
     * that has stopped waiting.
     */
    void clearLoader() {
        this.loader = null;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        if (loader != null) {
            loader.onLoadFailed(errCode, errMsg);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list == null || list.isEmpty()) {
            if (loader != null) {
                loader.onLoadFailed(StringCrypto.decryptString(""));
            }
        } else {
            // Only the first ad is used; any further entries in the list are ignored.
            final TTNativeExpressAd ad = list.get(0);
            ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

                // Stays null until render succeeds while a loader is still present, so clicks or
                // shows before that are not forwarded.
                private ToutiaoBannerMaterial material;

                @Override
                public void onAdDismiss() {

                }

                @Override
                public void onAdClicked(View view, int type) {
                    if (material != null) {
                        material.onClick();
                    }
                }

                @Override
                public void onAdShow(View view, int type) {
                    if (material != null) {
                        material.onSSPShown();
                    }
                }

                @Override
                public void onRenderFail(View view, String msg, int errCode) {
                    if (loader != null) {
                        loader.onLoadFailed(errCode, msg);
                    }
                    // The ad is destroyed on render failure whether or not a loader is still
                    // listening.
                    ad.destroy();
                }

                @Override
                public void onRenderSuccess(View view, float v, float v1) {
                    // If the loader was cleared by a timeout, no material is created, so later
                    // show and click events are dropped as well.
                    if (loader != null) {
                        material = new ToutiaoBannerMaterial(ad, view);
                        loader.onLoadSucceed(material);
                    }
                }
            });
            // The render result arrives later through onRenderSuccess or onRenderFail.
            ad.render();
        }
    }
}
