package com.eldedor.android.mediation.impl.toutiao;

import com.eldedor.android.mediation.impl.MaterialImpl;

/**
 * A Pangle splash, drawn into the launcher's container by ToutiaoSplashAdListener.
 */
class ToutiaoSplashMaterial extends MaterialImpl {
    @Override
    public void destroy() {
    }

    @Override
    public int getMaterialType() {
        return 45;
    }
}
