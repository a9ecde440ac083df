package com.eldedor.android.mediation.impl;

import com.eldedor.android.mediation.api.IMaterialLoaderType;

public enum SplashLoaderTypes implements IMaterialLoaderType {
    toutiao_oa, naga_splash, tencent_oa;

    @Override
    public String getName() {
        return getClass().getSimpleName() + "." + name();
    }
}
