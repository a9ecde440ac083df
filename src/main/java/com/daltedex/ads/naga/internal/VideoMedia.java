/*
 * Video media for an ad. It joins the creative's video data to its session and load controller,
 * which MediaContainer uses to load and control playback. Each playback event sends that event's
 * tracking URLs through TrackingUrlSender. Start, the quartiles, midpoint and complete copy their
 * list and then clear it, so each fires at most once per creative. Pause and resume send their
 * lists on every call. Errors, volume and expand changes send nothing.
 */
package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.Media;

import java.util.ArrayList;
import java.util.List;

public class VideoMedia implements Media {
    public AdCreative adData;
    public AdSession adInfo;
    public AdLoadController playerController;

    public VideoMedia(AdCreative adData, AdSession adInfo, AdLoadController playerController) {
        this.adData = adData;
        this.adInfo = adInfo;
        this.playerController = playerController;
    }

    @Override
    public String getMediaUrl() {
        return adData.video.mediaUrl;
    }

    /**
     * Null or empty lists are skipped, so no sender is created for them.
     */
    public final void reportUrls(List<String> urls) {
        if (urls != null && !urls.isEmpty()) {
            new TrackingUrlSender(urls).sendTrackingUrls();
        }
    }

    @Override
    public void onAdMediaStart() {
        List<String> startUrls = adData.video.startUrls;
        // The URLs are copied before the list is cleared, so the sender gets the URLs while a
        // repeated event finds an empty list and sends nothing.
        if (startUrls != null && !startUrls.isEmpty()) {
            List<String> urls = new ArrayList<>(startUrls);
            adData.video.startUrls.clear();
            reportUrls(urls);
        }
    }

    @Override
    public void onAdMediaFirstQuartile() {
        List<String> firstQuartileUrls = adData.video.firstQuartileUrls;
        if (firstQuartileUrls != null && !firstQuartileUrls.isEmpty()) {
            List<String> urls = new ArrayList<>(firstQuartileUrls);
            adData.video.firstQuartileUrls.clear();
            reportUrls(urls);
        }
    }

    @Override
    public void onAdMediaMidpoint() {
        List<String> midpointUrls = adData.video.midpointUrls;
        if (midpointUrls != null && !midpointUrls.isEmpty()) {
            List<String> urls = new ArrayList<>(midpointUrls);
            adData.video.midpointUrls.clear();
            reportUrls(urls);
        }
    }

    @Override
    public void onAdMediaThirdQuartile() {
        List<String> thirdQuartileUrls = adData.video.thirdQuartileUrls;
        if (thirdQuartileUrls != null && !thirdQuartileUrls.isEmpty()) {
            List<String> urls = new ArrayList<>(thirdQuartileUrls);
            adData.video.thirdQuartileUrls.clear();
            reportUrls(urls);
        }
    }

    @Override
    public void onAdMediaComplete() {
        List<String> completeUrls = adData.video.completeUrls;
        if (completeUrls != null && !completeUrls.isEmpty()) {
            List<String> urls = new ArrayList<>(completeUrls);
            adData.video.completeUrls.clear();
            reportUrls(urls);
        }
    }

    @Override
    public void onAdMediaError(String message) {

    }

    @Override
    public void onAdMediaVolumeChange(float fromVolume) {

    }

    @Override
    public void onAdMediaExpandedChange(boolean expanded) {

    }

    @Override
    public void onAdMediaPaused() {
        // These lists are not cleared, so every pause sends them again. A null list is skipped by
        // reportUrls.
        reportUrls(adData.video.pausedUrls);
    }

    @Override
    public void onAdMediaResumed() {
        reportUrls(adData.video.resumedUrls);
    }
}
