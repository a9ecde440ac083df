/*
 * Pre-draw hook for ImageAdView that unregisters itself once the view is paused. On the first
 * frame where the view passes the visibility check, it records a click lock and unregisters. It
 * always returns true, so it never cancels a draw.
 */
package com.daltedex.ads.naga.internal;

import android.view.ViewTreeObserver;

public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final ImageAdView imageAdView;

    public PreDrawListener(ImageAdView imageAdView) {
        this.imageAdView = imageAdView;
    }

    @Override
    public boolean onPreDraw() {
        if (ImageAdView.isPaused(imageAdView)) {
            ImageAdView.removeOnPreDraw(imageAdView, this);
        }

        if (ViewUtils.isViewVisible(imageAdView, 1, 1)) {
            imageAdView.recordClickLock();
            ImageAdView.removeOnPreDraw(imageAdView, this);
        }
        return true;
    }
}
