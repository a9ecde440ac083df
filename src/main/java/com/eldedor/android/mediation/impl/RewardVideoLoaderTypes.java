package com.eldedor.android.mediation.impl;

import com.eldedor.android.mediation.api.IMaterialLoaderType;

public enum RewardVideoLoaderTypes implements IMaterialLoaderType {
    tencent;

    @Override
    public String getName() {
        return getClass().getSimpleName() + "." + name();
    }
}
