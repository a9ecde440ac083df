/*
 * Receives the ad built by AdLoadController.fetchAd. When its view is a VideoAdView3, stores it on
 * the controller, marks it not ready, registers a readiness callback and attaches it to the
 * container. Errors and other view types are ignored.
 */
package com.daltedex.ads.naga.internal;

public class ViewLoadListener implements AdListener {

    public final AdLoadController owner;

    public final MediaContainer config;

    @Override
    public void onAdError(AdErrorCode error) {

    }

    @Override
    public void onAdLoaded(LoadedAd ad) {

        if (ad != null && ad.getView() instanceof VideoAdView3) {
            owner.adView = (VideoAdView3) ad.getView();
            owner.adView.ready = false;
            owner.adView.addListener(new VideoReadyCallback(this));

            owner.adView.attachTo(config);
        }
    }

    public ViewLoadListener(AdLoadController owner, MediaContainer config) {
        this.owner = owner;
        this.config = config;
    }
}
