package com.daltedex.ads.naga.internal;

/**
 * Told when a shown ad is seen (exposed) and when it is tapped.
 */
public interface AdActionListener {
    void onAdExposed();

    void onAdClicked();
}
