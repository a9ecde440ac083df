package com.eldedor.android.mediation.impl.tencent;

import com.eldedor.android.mediation.impl.MaterialImpl;

/**
 * A GDT splash; GDT draws it into the launcher's container itself.
 */
class SplashMaterial extends MaterialImpl {
    @Override
    public void destroy() {
    }

    @Override
    public int getMaterialType() {
        return 55;
    }
}
