package app.download.ipc;

import java.io.Serializable;
import java.util.List;

public final class BannerData implements Serializable {

    private List<BannerItem> banners;

    public final List<BannerItem> getBanners() {
        return banners;
    }

    public final void setBanners(List<BannerItem> value) {
        banners = value;
    }
}
