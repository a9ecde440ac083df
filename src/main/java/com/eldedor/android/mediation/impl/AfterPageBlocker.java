package com.eldedor.android.mediation.impl;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Keeps the back key from leaving a page shown after an ad for a short moment, so a tap meant for
 * the ad does not close the page at once.
 */
public class AfterPageBlocker {
    static final long BLOCK_MILLIS = 1000L;

    private final long createdAt;

    public AfterPageBlocker(Activity activity) {
        createdAt = SystemClock.elapsedRealtime();
    }

    public boolean isBackable() {
        return SystemClock.elapsedRealtime() - createdAt >= BLOCK_MILLIS;
    }
}
