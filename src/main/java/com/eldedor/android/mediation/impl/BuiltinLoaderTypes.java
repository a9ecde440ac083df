package com.eldedor.android.mediation.impl;

import com.eldedor.android.mediation.api.IMaterialLoaderType;

public enum BuiltinLoaderTypes implements IMaterialLoaderType {
    toutiao, naga_native, tencent_native, tencent_feeds;

    @Override
    public String getName() {
        return getClass().getSimpleName() + "." + name();
    }
}
