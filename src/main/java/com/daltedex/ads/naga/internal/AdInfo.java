package com.daltedex.ads.naga.internal;

/**
 * What the mediation layer asks of a loaded naga ad: its id, whether a tap downloads an app, its
 * price and whether it is still valid.
 */
public interface AdInfo {
    String getItemId();

    /** 1 when a tap downloads an app, 0 otherwise. */
    int getInteractionType();

    double getPrice();

    boolean isAvailable();
}
