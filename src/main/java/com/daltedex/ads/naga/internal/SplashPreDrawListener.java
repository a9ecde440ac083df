/*
 * Waits for the splash view to become visible before starting its countdown. On each pre-draw it
 * removes itself if the view has been destroyed. Once ViewUtils.isViewVisible passes with
 * arguments 1 and 1, it starts the countdown and removes itself, so one registration starts at
 * most one countdown. Returning true never cancels the frame.
 */
package com.daltedex.ads.naga.internal;

import android.view.ViewTreeObserver;

public class SplashPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SplashAdView splashView;

    public SplashPreDrawListener(SplashAdView view) {
        splashView = view;
    }

    @Override
    public boolean onPreDraw() {
        if (SplashAdView.hasBeenDestroyed(splashView)) {
            SplashAdView.removePreDrawListener(splashView, this);
        }

        if (ViewUtils.isViewVisible(splashView, 1, 1)) {
            SplashAdView.startCountdown(splashView);
            SplashAdView.removePreDrawListener(splashView, this);
        }

        return true;
    }
}
