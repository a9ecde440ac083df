/*
 * Contract for rules that gate popup display. Callers count a display chance with opportunity, ask
 * canImpression for a status that is either the success constant or a refusal reason, and record a
 * completed display with impression.
 */
package com.eldedor.android.mediation.wrapper;

import android.support.annotation.NonNull;
import app.download.ipc.StringCrypto;

public interface Interceptor {
    @NonNull
    String CHECK_SHOW_STATUS_SUCCESS = StringCrypto.decryptString("");
    public static final Companion companion = Companion.$$INSTANCE;

    /**
     * 记录一次展示机会
     */
    void opportunity();

    /**
     * 检查能否展示，不能展示时返回原因
     */
    @NonNull
    String canImpression();

    /**
     * 记录一次展示
     */
    void impression();

    public static final class Companion {
        @NonNull
        public static final String CHECK_SHOW_STATUS_SUCCESS = StringCrypto.decryptString("");
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
