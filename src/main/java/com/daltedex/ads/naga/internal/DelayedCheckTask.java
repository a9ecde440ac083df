/*
 * Dismisses a SplashAdView when this runs and the view is neither attached nor destroyed.
 */
package com.daltedex.ads.naga.internal;

public class DelayedCheckTask implements Runnable
{
    @Override
    public void run() {
        if (!SplashAdView.isAttached(container) && !SplashAdView.isDestroyed(container)) {
            container.notifyDismissed();
        }
    }

    public final SplashAdView container;

    public DelayedCheckTask(SplashAdView container) {
        this.container = container;
    }
}
