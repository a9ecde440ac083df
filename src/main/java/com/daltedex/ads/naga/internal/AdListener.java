/*
 * Callback pair that reports either a built ad or an error code.
 */
package com.daltedex.ads.naga.internal;

public interface AdListener {

    void onAdLoaded(LoadedAd ad);

    void onAdError(AdErrorCode error);

}
