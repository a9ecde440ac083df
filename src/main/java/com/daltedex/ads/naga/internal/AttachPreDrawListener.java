package com.daltedex.ads.naga.internal;

import android.view.ViewTreeObserver;

import java.util.List;

/**
 * Waits until the html ad is on screen, then counts it as seen: the impression urls are told and
 * the listener hears of the exposure, once.
 */
public class AttachPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final HtmlAdView view;

    public AttachPreDrawListener(HtmlAdView view) {
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        if (HtmlAdView.isDestroyed(view)) {
            HtmlAdView.removePreDrawListener(view, this);
            return true;
        }
        if (ViewUtils.isViewVisible(view, 1, 1)) {
            HtmlAdView.removePreDrawListener(view, this);
            AdItem item = HtmlAdView.getAdItem(view);
            List<String> urls = item == null || item.button == null ? null : item.button.impressionUrls;
            if (urls != null && !urls.isEmpty()) {
                new TrackingUrlSender(urls).sendTrackingUrls();
            }
            if (view.listener != null) {
                view.listener.onAdExposed();
            }
        }
        return true;
    }
}
