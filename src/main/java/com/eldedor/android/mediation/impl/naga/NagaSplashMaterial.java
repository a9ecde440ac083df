/*
 * Holds no ad object, so destroy has nothing to release; the splash adapter uses it only to report
 * impressions and clicks.
 */
package com.eldedor.android.mediation.impl.naga;

import com.eldedor.android.mediation.impl.MaterialImpl;

class NagaSplashMaterial extends MaterialImpl {
    @Override
    public void destroy() {

    }

    @Override
    public int getMaterialType() {
        return 72;
    }
}
