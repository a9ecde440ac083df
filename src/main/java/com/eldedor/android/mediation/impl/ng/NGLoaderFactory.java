package com.eldedor.android.mediation.impl.ng;

import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.PlatformLoaderType;
import com.eldedor.android.mediation.impl.naga.NagaInterstitialLoader;
import com.eldedor.android.mediation.impl.naga.NagaNativeLoader;
import com.eldedor.android.mediation.impl.naga.NagaRewardedVideoLoader;
import com.eldedor.android.mediation.impl.naga.NagaSplashLoader;

/**
 * The naga loader kinds per format. Naga serves no banner, so its strip kind makes no loader.
 */
final class NGLoaderFactory {
    private NGLoaderFactory() {
    }

    static IMaterialLoaderType popupType(IPlatform platform) {
        return new PlatformLoaderType(platform, "ng_interstitial", (space, placement) -> new NagaInterstitialLoader(space, placement));
    }

    static IMaterialLoaderType stripType(IPlatform platform) {
        return new PlatformLoaderType(platform, "ng_banner", (space, placement) -> null);
    }

    static IMaterialLoaderType embeddedType(IPlatform platform) {
        return new PlatformLoaderType(platform, "ng_native", (space, placement) -> new NagaNativeLoader(space, placement));
    }

    static IMaterialLoaderType incentiveType(IPlatform platform) {
        return new PlatformLoaderType(platform, "ng_reward_video", (space, placement) -> new NagaRewardedVideoLoader(space, placement));
    }

    static IMaterialLoaderType splashType(IPlatform platform) {
        return new PlatformLoaderType(platform, "ng_splash", (space, placement) -> new NagaSplashLoader(space, placement));
    }
}
