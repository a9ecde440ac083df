package com.eldedor.android.mediation.impl;

import com.eldedor.android.mediation.api.IMaterialLoaderType;

public enum PopupLoaderTypes implements IMaterialLoaderType {
    toutiao_video_interstitial, toutiao, naga_interstitial, tencent_interstitial;

    @Override
    public String getName() {
        return getClass().getSimpleName() + "." + name();
    }
}
