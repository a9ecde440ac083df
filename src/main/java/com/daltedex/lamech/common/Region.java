package com.daltedex.lamech.common;

/**
 * The push server region a device talks to.
 */
public enum Region {
    US,
    EU,
    AP,
    CHINA,
    TEST
}
