package com.eldedor.android.mediation.impl.tencent;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.eldedor.android.mediation.impl.StripMaterialImpl;
import com.qq.e.ads.banner2.UnifiedBannerView;

/**
 * A GDT banner: its view is moved into the host's container.
 */
class BannerMaterial extends StripMaterialImpl {
    private UnifiedBannerView bannerView;

    BannerMaterial(UnifiedBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void addStrip(ViewGroup container) {
        if (bannerView == null || container == null) {
            return;
        }
        ViewParent parent = bannerView.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(bannerView);
        }
        container.addView(bannerView);
    }

    @Override
    public void destroy() {
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public int getMaterialType() {
        return 54;
    }
}
