package com.daltedex.ads.naga.internal;

/**
 * Once the native video ad is loaded, its view is made and put into the app's media container.
 */
public class LoadListener implements LoadedAdPreparer.Callback2 {
    public final AdLoadController controller;
    public final MediaContainer container;
    public final AdSession request;

    public LoadListener(AdLoadController controller, MediaContainer container, AdSession request) {
        this.controller = controller;
        this.container = container;
        this.request = request;
    }

    @Override
    public void notifyLoaded() {
        controller.fetchAd(container, request);
    }

    @Override
    public void notifyCached() {
    }

    @Override
    public void logFailure(AdErrorCode error) {
        AdEventReporter.getInstance().reportAdEvent(100, error, request);
    }
}
