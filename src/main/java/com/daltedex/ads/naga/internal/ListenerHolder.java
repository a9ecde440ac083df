package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.RewardedVideoAd;

/**
 * Holds the app's listener of a rewarded video ad and passes the ad's events on to it.
 */
public class ListenerHolder implements AdActionListener {
    public RewardedVideoAd.AdListener listener;

    @Override
    public void onAdExposed() {
        if (listener != null) {
            listener.onAdExposed();
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /** The ad could not be shown: the app hears a video error and the ad is gone. */
    public void notifyError(AdErrorCode error) {
        if (listener != null) {
            listener.onVideoError();
            listener.onAdDismiss();
        }
    }
}
