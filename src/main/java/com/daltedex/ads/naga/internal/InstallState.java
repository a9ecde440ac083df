package com.daltedex.ads.naga.internal;

/**
 * Why an install did not happen.
 */
public enum InstallState {
    FAILED,
    CANCELLED
}
