package com.eldedor.android.mediation.impl;

import com.eldedor.android.mediation.api.IMaterialLoaderType;

public enum TemplateLoaderTypes implements IMaterialLoaderType {
    toutiao_banner, tencent_banner, tencent_native_template;

    @Override
    public String getName() {
        return getClass().getSimpleName() + "." + name();
    }
}
