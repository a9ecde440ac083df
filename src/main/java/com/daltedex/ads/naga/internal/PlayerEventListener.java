/*
 * Forwards player events to the owning PlayerAdView. Completion and errors reach the view's
 * listener only when it is a VideoAdListener, and completion also switches the view to its
 * finished layout. Position and buffer updates drive the countdown, while stop and resume record a
 * click lock.
 */
package com.daltedex.ads.naga.internal;

public class PlayerEventListener extends PlayerCallback {

    public final PlayerAdView videoView;

    public PlayerEventListener(PlayerAdView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onVideoComplete() {
        if (PlayerAdView.getAdListener(videoView) instanceof VideoAdView.VideoAdListener) {
            ((VideoAdView.VideoAdListener) PlayerAdView.getVideoListener(videoView)).onVideoComplete();
        }
        videoView.showCompleteState();
    }

    @Override
    public void onPosition(int position) {
        // With playTime 0 the countdown becomes ceil(position / 1000); for example, 4200 gives 5.
        videoView.updateCountdown(0, position);
    }

    @Override
    public void onBuffer(int position, int bufferedPosition) {
        // Seconds left are taken from bufferedPosition minus position; for example, 10000 and 3500
        // give ceil(6.5) = 7.
        videoView.updateCountdown(position, bufferedPosition);
    }

    @Override
    public void onStop() {
        // The progress bar is shown again whenever playback stops.
        videoView.player.getController().setProgressVisibility(true);
        videoView.recordClickLock();
    }

    @Override
    public void onResume() {
        videoView.recordClickLock();
    }

    @Override
    public void onPlayError(int scope, int code) {
        if (PlayerAdView.getCompleteListener(videoView) instanceof VideoAdView.VideoAdListener) {
            ((VideoAdView.VideoAdListener) PlayerAdView.getErrorListener(videoView)).onVideoError();
        }
    }
}
