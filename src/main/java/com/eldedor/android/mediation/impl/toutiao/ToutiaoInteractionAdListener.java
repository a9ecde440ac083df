/*
 * Converts the SDK's interaction express ad load into a ToutiaoExpressPopupMaterial. The first ad
 * of a non-empty list gets a material and an interaction listener, and is then rendered. The
 * material is reported to the loader only when rendering succeeds. Dismiss, click and show events
 * go to the material whether or not a loader is set, while load and render outcomes reach the
 * loader only until clearLoader removes it. The context is kept so the material can later launch
 * its relay activity.
 */
package com.eldedor.android.mediation.impl.toutiao;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.download.ipc.StringCrypto;

class ToutiaoInteractionAdListener implements TTAdNative.NativeExpressAdListener {

    private ToutiaoInteractionLoader loader;
    private Context context;

    ToutiaoInteractionAdListener(ToutiaoInteractionLoader loader, Context context) {
        this.loader = loader;
        this.context = context;
    }

    /**
     * Once the loader is cleared, a late load or render result is no longer reported.
     */
    void clearLoader() {
        this.loader = null;
    }

    @Override
    public void onError(int errCode, String errMsg) {
        if(loader != null) {
            loader.onLoadFailed(errCode, errMsg);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if(list == null || list.isEmpty()) {
            if(loader != null) {
                loader.onLoadFailed(StringCrypto.decryptString(""));
            }
        }
        else{
            final TTNativeExpressAd ad = list.get(0);
            // Unlike the banner path, the material is created before rendering, so dismiss, click
            // and show events always have a target.
            final ToutiaoExpressPopupMaterial material = new ToutiaoExpressPopupMaterial(ad,context);
            ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {

                @Override
                public void onAdDismiss() {
                    material.onClose();
                }

                @Override
                public void onAdClicked(View view, int type) {
                    material.onClick();
                }

                @Override
                public void onAdShow(View view, int type) {
                    material.onSSPShown();
                }

                @Override
                public void onRenderFail(View view, String msg, int errCode) {
                    // Destroying the material also destroys the wrapped SDK ad.
                    material.destroy();
                    if(loader != null) {
                        loader.onLoadFailed(errCode, msg);
                    }
                }

                @Override
                public void onRenderSuccess(View view, float v, float v1) {
                    if(loader != null) {
                        loader.onLoadSucceed(material);
                    }
                }
            });
            // The render outcome arrives later in onRenderSuccess or onRenderFail.
            ad.render();
        }
    }
}
