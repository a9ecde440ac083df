package com.eldedor.android.mediation.impl.toutiao;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.eldedor.android.mediation.api.IDrawMaterial;
import com.eldedor.android.mediation.impl.MaterialImpl;

/**
 * A Pangle full screen video feed item.
 */
class DrawFeedMaterial extends MaterialImpl implements IDrawMaterial {
    private TTDrawFeedAd ad;

    DrawFeedMaterial(TTDrawFeedAd ad) {
        this.ad = ad;
    }

    public TTDrawFeedAd getAd() {
        return ad;
    }

    @Override
    public void destroy() {
        ad = null;
    }

    @Override
    public int getMaterialType() {
        return 47;
    }
}
