package app.download.ipc;

import java.io.Serializable;
import java.util.List;

/**
 * The banners of one place in the app.
 */
public class BannerData implements Serializable {
    private List<BannerItem> banners;

    public List<BannerItem> getBanners() {
        return banners;
    }
}
