package com.daltedex.ads.naga.internal;

/**
 * Runs a while after the video ad left the screen: a video that was not put back is paused.
 */
public class DelayedStopRunnable implements Runnable {
    public final VideoAdView2 view;

    public DelayedStopRunnable(VideoAdView2 view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (!VideoAdView2.isAttached(view) && !VideoAdView2.isDestroyed(view) && view.videoController != null) {
            ((VideoPlayer) view.videoController).pause();
        }
    }
}
