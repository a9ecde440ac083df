package com.cloud.basic.provider;

/**
 * The stage of an SDK version, written after a '-' (e.g. 1.2.0-BETA2). The order is the release
 * order: a later stage of the same version compares greater; RELEASE has no suffix.
 */
public enum STAGE {
    SNAPSHOT,
    ALPHA,
    BETA,
    RC,
    RELEASE
}
