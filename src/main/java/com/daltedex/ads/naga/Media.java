package com.daltedex.ads.naga;

/**
 * The video of an ad; the player reports its progress through the onAdMedia calls.
 */
public interface Media {
    String getMediaUrl();

    void onAdMediaStart();

    void onAdMediaFirstQuartile();

    void onAdMediaMidpoint();

    void onAdMediaThirdQuartile();

    void onAdMediaComplete();

    void onAdMediaError(String message);

    void onAdMediaVolumeChange(float fromVolume);

    void onAdMediaExpandedChange(boolean expanded);

    void onAdMediaPaused();

    void onAdMediaResumed();
}
