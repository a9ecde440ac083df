package com.eldedor.android.mediation.impl.tc;

/**
 * The GDT app id from the platform's config.
 */
final class TCConfig {
    static String appId;

    private TCConfig() {
    }
}
