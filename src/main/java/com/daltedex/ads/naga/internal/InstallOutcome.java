package com.daltedex.ads.naga.internal;

/**
 * How an install check ended when it did not simply succeed.
 */
public enum InstallOutcome {
    NOT_INSTALLED,
    ERROR,
    ALTERNATE,
    FAILED
}
