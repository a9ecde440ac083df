package com.daltedex.ads.naga.internal;

/**
 * Runs a while after the html ad left the screen: an ad that was not put back is destroyed.
 */
public class AutoHideRunnable implements Runnable {
    public final HtmlAdView view;

    public AutoHideRunnable(HtmlAdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (!HtmlAdView.isAttached(view) && !HtmlAdView.isDestroyed(view)) {
            view.destroy();
        }
    }
}
