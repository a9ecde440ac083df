package com.eldedor.android.mediation.impl.toutiao;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.eldedor.android.mediation.impl.StripMaterialImpl;

/**
 * A Pangle express banner, already rendered into its view.
 */
class ToutiaoBannerMaterial extends StripMaterialImpl {
    private TTNativeExpressAd ad;
    private View view;

    ToutiaoBannerMaterial(TTNativeExpressAd ad, View view) {
        this.ad = ad;
        this.view = view;
    }

    @Override
    public void addStrip(ViewGroup container) {
        if (view == null || container == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        container.addView(view);
    }

    @Override
    public void destroy() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }
        view = null;
    }

    @Override
    public int getMaterialType() {
        return 44;
    }
}
