/*
 * Playback event callbacks: lifecycle changes, position in milliseconds, buffering progress,
 * MediaPlayer error codes, completion and mute toggles.
 */
package com.daltedex.ads.naga.internal;

public interface PlayerListener {

    void onStart();

    void onPosition(int ms);

    void onBuffer(int percent, int total);

    void onPause();

    void onStop();

    void onResume();

    void onPlayError(int what, int extra);

    void onVideoComplete();

    void onMuteChanged(boolean mute);

}
