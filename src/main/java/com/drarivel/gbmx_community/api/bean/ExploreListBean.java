package com.drarivel.gbmx_community.api.bean;

import java.io.Serializable;
import java.util.List;

public final class ExploreListBean implements Serializable {

    private List<ExploreBean> banners;

    public final List<ExploreBean> getBanners() {
        return banners;
    }

    public final void setBanners(List<ExploreBean> value) {
        banners = value;
    }
}
