package com.daltedex.ads.naga.internal;

/**
 * Marks the native video ready once it plays, and not ready after a playback error.
 */
public class VideoReadyCallback extends PlayerCallback {
    public final ViewLoadListener listener;

    public VideoReadyCallback(ViewLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        if (listener.owner.adView != null) {
            listener.owner.adView.ready = true;
        }
    }

    @Override
    public void onPlayError(int what, int extra) {
        if (listener.owner.adView != null) {
            listener.owner.adView.ready = false;
        }
    }
}
