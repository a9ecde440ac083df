/*
 * Loads an ad into a media container and handles tracking afterward. loadAd hands a session to
 * LoadedAdPreparer with a LoadListener. fetchAd builds the ad synchronously through
 * AdUtils.createAdHandler and passes it to a ViewLoadListener, which stores a video view in
 * adView. trackViews fires the impression and tracking URLs and installs touch listeners across
 * the view tree. handleClick fires the click URLs with the collected clickTrackIds, clears those
 * ids, then runs the ad's deep link action.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.view.View;

import java.util.List;

public class AdLoadController {

    public VideoAdView3 adView;

    public List<Integer> clickTrackIds;

    public AdLoadController() {
    }

    public void loadAd(MediaContainer config, final AdSession req) {

        new LoadedAdPreparer(req, new LoadListener(this, config, req)).load();
    }

    /**
     * On AdException the listener's error callback runs first, then event 100 is reported with the
     * same code and session; ViewLoadListener ignores errors, so the report is the only visible
     * effect.
     */
    public final void fetchAd(MediaContainer config, AdSession req) {
        AdListener adListener = new ViewLoadListener(this, config);

        Context context = config.getContext();

        try {
            LoadedAd loadedAd = AdUtils.createAdHandler(context, req);
            adListener.onAdLoaded(loadedAd);
        } catch (AdException e) {
            adListener.onAdError(e.error);
            AdEventReporter.getInstance().reportAdEvent(100, e.error, req);
        }

    }

    public void trackViews(View view, AdCreative ad) {
        if (view == null || ad == null) return;

        List<String> urls = ad.impressionUrls;
        if (urls != null && !urls.isEmpty()) {
            TrackingUrlSender sender = new TrackingUrlSender(urls);
            sender.sendTrackingUrls();
        }

        List<String> trackingUrls = ad.trackingUrls;

        if (trackingUrls != null && !trackingUrls.isEmpty()) {
            TrackingUrlSender sender = new TrackingUrlSender(trackingUrls);
            sender.sendTrackingUrls();
        }

        // The touch listener is installed even when both URL lists are null or empty.
        ViewUtils.setTouchListenerRecursive(view, new ViewTouchListener(this, view));
    }

    public void handleClick(View apiXnExecutor, AdSession tracker, final AdCreative info) {
        if (apiXnExecutor == null || tracker == null || info == null) return;
        final List<String> trackingUrls = info.clickUrls;
        if (trackingUrls != null && !trackingUrls.isEmpty()) {
            TrackingUrlSender executor = new TrackingUrlSender(trackingUrls).setDimensions(this.clickTrackIds);
            executor.sendTrackingUrls();
            // Clearing after sending means the next click starts with an empty id list; a null
            // list is passed to setDimensions as is.
            if (this.clickTrackIds != null) this.clickTrackIds.clear();
        }

        // Prefers the hosting activity found from the view, falling back to the view's own
        // context.
        Context activity = ViewUtils.findActivity(apiXnExecutor);
        Context context = activity != null ? activity : apiXnExecutor.getContext();

        AdUtils.handleAdAction(info.deepLink, tracker, context);
    }

}
