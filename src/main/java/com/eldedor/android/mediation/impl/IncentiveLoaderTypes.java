package com.eldedor.android.mediation.impl;

import com.eldedor.android.mediation.api.IMaterialLoaderType;

public enum IncentiveLoaderTypes implements IMaterialLoaderType {
    naga_reward;

    @Override
    public String getName() {
        return getClass().getSimpleName() + "." + name();
    }
}
