/*
 * Holds one ad item in a FrameLayout and turns user interaction into tracking. It keeps the latest
 * touch points, sends click, impression and exposure URLs through TrackingUrlSender, and notifies
 * an AdActionListener. The clickLocked and exposed flags stop recordClickLock and recordExposure
 * from reporting twice, and a false enabled flag makes the click, impression and exposure entry
 * points return early. A click first stops a parent SplashAdView's countdown, then reports, then
 * hands the action URL to AdUtils with an activity context when one is found.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.List;

import app.download.ipc.StringCrypto;

public class AdContainerView extends FrameLayout
{
    public AdItem adItem;
    public AdSession adRequest;

    /**
     * When false, onAdClick, recordClickLock, recordExposure and checkExposure do nothing, and no
     * touch points are collected.
     */
    public boolean enabled = true;

    /**
     * Only read in this class; once true it blocks both recordClickLock and recordExposure.
     */
    public boolean clicked;
    /**
     * Set by recordClickLock; checkExposure reads it to choose which keyword case returns early.
     */
    public boolean clickLocked;
    public boolean exposed;

    public Context context;
    public AdActionListener listener;
    /**
     * Touch points from the latest touch dispatch, attached to click URLs and cleared after they
     * are sent.
     */
    public List<Integer> touchEvents;

    public AdContainerView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public void onAdClick(String url) {
        if (!enabled) {
            return;
        }

        String debugMessage = StringCrypto.decryptString("") + this;

        if (getParent() instanceof SplashAdView) {
            ((SplashAdView) getParent()).stopCountdown();
        }
        // adItem and its button must be set before any click arrives, or this dereference throws.
        reportClicks(adItem.button.clickUrls);
        if (listener != null) {
            listener.onAdClicked();
        }
        // Falls back to the view's own context when no activity is found above it.
        Context ctx = ViewUtils.findActivity(this);
        if (ctx == null) {
            ctx = getContext();
        }
        AdUtils.handleAdAction(url, adRequest, ctx);
    }

    public void trackEvent(AdErrorCode error) {
        AdEventReporter.getInstance().reportAdEvent(101, error, adRequest);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Both branches dispatch the same way; only enabled views that are not PlayerAdView record
        // touch points first.
        if (enabled && !(this instanceof PlayerAdView)) {
            touchEvents = ViewUtils.collectTouchPoints(this, ev);
            return super.dispatchTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Runs at most once and only before a click: stores the current elapsedRealtime in the session
     * extras, sends the impression URLs, then calls onAdExposed.
     */
    public void recordClickLock() {
        if (!clickLocked && !clicked) {
            if (!enabled) {
                return;
            }

            String debugMessage = StringCrypto.decryptString("") + this;

            clickLocked = true;
            adRequest.putExtra(StringCrypto.decryptString(""), String.valueOf(SystemClock.elapsedRealtime()));
            reportImpressions(adItem.button.impressionUrls);
            if (listener != null) {
                listener.onAdExposed();
            }
        }
    }

    /**
     * Mirrors recordClickLock with its own exposed flag and the exposure URLs, but notifies no
     * listener.
     */
    public void recordExposure() {
        if (!clicked && !exposed) {
            if (!enabled) {
                return;
            }

            String debugMessage = StringCrypto.decryptString("") + this;

            exposed = true;
            adRequest.putExtra(StringCrypto.decryptString(""), String.valueOf(SystemClock.elapsedRealtime()));
            reportImpressions(adItem.button.exposureUrls);
        }
    }

    /**
     * Always stamps the session time first. With null or empty tracking keywords the
     * EXPOSURE_ERROR event is always sent; otherwise three keyword cases can return before it.
     */
    public void checkExposure() {
        if (!enabled) {
            return;
        }

        String debugMessage = StringCrypto.decryptString("") + this;

        adRequest.putExtra(StringCrypto.decryptString(""), String.valueOf(SystemClock.elapsedRealtime()));
        KeywordList keywordList = adItem.tracking;
        if (keywordList != null && keywordList.keywords != null && keywordList.keywords.size() > 0) {
            List<String> keywords = keywordList.keywords;
            if (keywords.contains(StringCrypto.decryptString(""))) {
                return;
            }
            if (keywords.contains(StringCrypto.decryptString("")) && clickLocked) {
                return;
            }
            if (keywords.contains(StringCrypto.decryptString("")) && !clickLocked) {
                return;
            }
        }
        trackEvent(AdErrorCode.EXPOSURE_ERROR);
    }

    public void reportImpressions(List<String> events) {
        if (events == null || events.isEmpty()) {
            return;
        }
        TrackingUrlSender sender = new TrackingUrlSender(events);
        sender.sendTrackingUrls();
    }

    /**
     * When touch points exist they go to the sender as dimensions and are then cleared, so the
     * next click starts with none.
     */
    public void reportClicks(List<String> events) {
        if (events == null || events.isEmpty()) {
            return;
        }

        if (touchEvents != null) {
            TrackingUrlSender sender = new TrackingUrlSender(events)
                    .setDimensions(touchEvents);
            sender.sendTrackingUrls();
            touchEvents.clear();
        } else {
            TrackingUrlSender sender = new TrackingUrlSender(events);
            sender.sendTrackingUrls();
        }
    }

    public void onDetached() {
        if (listener instanceof VideoAdView.VideoAdListener) {
            VideoAdView.VideoAdListener videoAdListener = (VideoAdView.VideoAdListener) listener;
            videoAdListener.onSkip();
        }
    }
}
