package com.eldedor.android.mediation.impl.ng;

import com.daltedex.ads.naga.NagaPlugins;
import com.eldedor.android.mediation.impl.IPlatformUniform;

/**
 * Told when the naga plug-ins are set up.
 */
class NGPluginsInitListener implements NagaPlugins.InitListener {
    private final NGPlatform platform;
    private final IPlatformUniform platformUniform;
    boolean finished;

    NGPluginsInitListener(NGPlatform platform, IPlatformUniform platformUniform) {
        this.platform = platform;
        this.platformUniform = platformUniform;
    }

    @Override
    public void onInitFinished() {
        finished = true;
    }
}
