package com.eldedor.android.mediation.impl.tc;

import com.eldedor.android.mediation.api.StripSize;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.PlatformLoaderType;
import com.eldedor.android.mediation.impl.tencent.BannerLoader;
import com.eldedor.android.mediation.impl.tencent.InterstitialLoader;
import com.eldedor.android.mediation.impl.tencent.RewardVideoLoader;
import com.eldedor.android.mediation.impl.tencent.SplashLoader;
import com.eldedor.android.mediation.impl.tencent.TencentFeedsLoader;
import com.eldedor.android.mediation.impl.tencent.TencentNativeLoader;
import com.eldedor.android.mediation.impl.tencent.TencentNativeTemplateLoader;

/**
 * The GDT loader kinds per format; all use the app id of TCConfig.
 */
final class TCLoaderFactory {
    private TCLoaderFactory() {
    }

    static IMaterialLoaderType primaryPopupType(IPlatform platform) {
        return new PlatformLoaderType(platform, "tc_interstitial", (space, placement) -> new InterstitialLoader(TCConfig.appId, space, placement));
    }

    /** The interstitial placement that serves full screen video. */
    static IMaterialLoaderType secondaryPopupType(IPlatform platform) {
        return new PlatformLoaderType(platform, "tc_interstitial_video", (space, placement) -> new InterstitialLoader(TCConfig.appId, space, placement));
    }

    static IMaterialLoaderType primaryStripType(IPlatform platform) {
        return new PlatformLoaderType(platform, "tc_banner_320x50", (space, placement) -> new BannerLoader(TCConfig.appId, space, placement, StripSize.STRIP_320x50));
    }

    static IMaterialLoaderType secondaryStripType(IPlatform platform) {
        return new PlatformLoaderType(platform, "tc_banner_300x250", (space, placement) -> new BannerLoader(TCConfig.appId, space, placement, StripSize.STRIP_300x250));
    }

    static IMaterialLoaderType primaryEmbeddedType(IPlatform platform) {
        return new PlatformLoaderType(platform, "tc_native", (space, placement) -> new TencentNativeLoader(TCConfig.appId, space, placement));
    }

    static IMaterialLoaderType secondaryEmbeddedType(IPlatform platform) {
        return new PlatformLoaderType(platform, "tc_feeds", (space, placement) -> new TencentFeedsLoader(TCConfig.appId, space, placement));
    }

    static IMaterialLoaderType tertiaryEmbeddedType(IPlatform platform) {
        return new PlatformLoaderType(platform, "tc_native_template", (space, placement) -> new TencentNativeTemplateLoader(TCConfig.appId, space, placement));
    }

    static IMaterialLoaderType incentiveType(IPlatform platform) {
        return new PlatformLoaderType(platform, "tc_reward_video", (space, placement) -> new RewardVideoLoader(TCConfig.appId, space, placement));
    }

    static IMaterialLoaderType splashType(IPlatform platform) {
        return new PlatformLoaderType(platform, "tc_splash", (space, placement) -> new SplashLoader(TCConfig.appId, space, placement));
    }
}
