package com.eldedor.android.mediation.impl;

import com.eldedor.android.mediation.api.IMaterialLoaderType;

public enum DrawFeedLoaderTypes implements IMaterialLoaderType {
    toutiao;

    @Override
    public String getName() {
        return getClass().getSimpleName() + "." + name();
    }
}
