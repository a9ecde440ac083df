package com.daltedex.ads.naga.internal;

/**
 * How an install check ended when it did not simply succeed.
 */
public enum AdScene2 {
    NOT_INSTALLED,
    ERROR,
    ALTERNATE,
    FAILED
}
