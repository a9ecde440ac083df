package com.daltedex.ads.naga.internal;

/**
 * A listener of a video's playback that hears only the events it overrides.
 */
public abstract class PlayerCallback implements PlayerListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onPosition(int ms) {
    }

    @Override
    public void onBuffer(int percent, int total) {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPlayError(int what, int extra) {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onMuteChanged(boolean mute) {
    }
}
