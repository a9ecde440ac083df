package com.eldedor.android.mediation.impl.tt;

import com.eldedor.android.mediation.api.StripSize;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.PlatformLoaderType;
import com.eldedor.android.mediation.impl.toutiao.DrawFeedLoader;
import com.eldedor.android.mediation.impl.toutiao.FeedLoader;
import com.eldedor.android.mediation.impl.toutiao.ToutiaoBannerLoader;
import com.eldedor.android.mediation.impl.toutiao.ToutiaoFullScreenVideoLoader;
import com.eldedor.android.mediation.impl.toutiao.ToutiaoInteractionLoader;
import com.eldedor.android.mediation.impl.toutiao.ToutiaoRewardVideoLoader;
import com.eldedor.android.mediation.impl.toutiao.ToutiaoSplashLoader;

/**
 * The Pangle loader kinds per format.
 */
final class TTLoaderFactory {
    private TTLoaderFactory() {
    }

    static IMaterialLoaderType primaryPopupType(IPlatform platform) {
        return new PlatformLoaderType(platform, "tt_interaction", (space, placement) -> new ToutiaoInteractionLoader(space, placement));
    }

    static IMaterialLoaderType secondaryPopupType(IPlatform platform) {
        return new PlatformLoaderType(platform, "tt_full_screen_video", (space, placement) -> new ToutiaoFullScreenVideoLoader(space, placement));
    }

    static IMaterialLoaderType primaryStripType(IPlatform platform) {
        return new PlatformLoaderType(platform, "tt_banner_320x50", (space, placement) -> new ToutiaoBannerLoader(space, placement, StripSize.STRIP_320x50));
    }

    static IMaterialLoaderType secondaryStripType(IPlatform platform) {
        return new PlatformLoaderType(platform, "tt_banner_300x250", (space, placement) -> new ToutiaoBannerLoader(space, placement, StripSize.STRIP_300x250));
    }

    /** A banner of the loader's default size. */
    static IMaterialLoaderType tertiaryStripType(IPlatform platform) {
        return new PlatformLoaderType(platform, "tt_banner", (space, placement) -> new ToutiaoBannerLoader(space, placement, null));
    }

    static IMaterialLoaderType embeddedType(IPlatform platform) {
        return new PlatformLoaderType(platform, "tt_feed", (space, placement) -> new FeedLoader(space, placement));
    }

    static IMaterialLoaderType incentiveType(IPlatform platform) {
        return new PlatformLoaderType(platform, "tt_reward_video", (space, placement) -> new ToutiaoRewardVideoLoader(space, placement));
    }

    static IMaterialLoaderType drawType(IPlatform platform) {
        return new PlatformLoaderType(platform, "tt_draw_feed", (space, placement) -> new DrawFeedLoader(space, placement));
    }

    static IMaterialLoaderType splashType(IPlatform platform) {
        return new PlatformLoaderType(platform, "tt_splash", (space, placement) -> new ToutiaoSplashLoader(space, placement));
    }
}
