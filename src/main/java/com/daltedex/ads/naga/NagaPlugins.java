package com.daltedex.ads.naga;

import android.content.Context;

/**
 * Optional plug-ins of the naga SDK. None is bundled, so set-up reports at once that it is done.
 */
public final class NagaPlugins {
    public interface InitListener {
        void onInitFinished();
    }

    private NagaPlugins() {
    }

    public static void init(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInitFinished();
        }
    }
}
