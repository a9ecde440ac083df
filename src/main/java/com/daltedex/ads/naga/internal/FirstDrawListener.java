package com.daltedex.ads.naga.internal;

import android.view.ViewTreeObserver;

/**
 * After the cover image is first drawn, shows the play button while the video has not started.
 */
public class FirstDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final VideoAdView2 view;

    public FirstDrawListener(VideoAdView2 view) {
        this.view = view;
    }

    @Override
    public boolean onPreDraw() {
        VideoAdView2.removePreDrawListener(view, this);
        if (!view.started && view.controllerView != null) {
            view.controllerView.setPlayButtonVisibility(true);
        }
        return true;
    }
}
