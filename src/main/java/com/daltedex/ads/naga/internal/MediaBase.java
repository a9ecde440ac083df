package com.daltedex.ads.naga.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * The playback clock of a video player: while playing it tells the callback the position every
 * half second; it passes the end, errors and the mute state on to the callback.
 */
public abstract class MediaBase extends BasePlayer {
    private static final long TICK_MILLIS = 500L;

    /** Hears the player being paused and resumed. */
    public interface PlaybackListener {
        void onPaused();

        void onResumed();
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public PlaybackListener playbackListener;
    public int duration;
    public boolean muted;

    public final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying()) {
                return;
            }
            if (callback != null) {
                callback.onPosition(getCurrentPosition());
                callback.onBuffer(getCurrentPosition(), duration);
            }
            handler.postDelayed(this, TICK_MILLIS);
        }
    };

    public abstract boolean isPlaying();

    public abstract int getCurrentPosition();

    public abstract void setSoundEnabled(boolean enabled);

    public abstract void pause();

    public abstract void resume();

    public void cancelUpdates() {
        handler.removeCallbacks(updateTask);
    }

    public void stopTicker() {
        cancelUpdates();
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
        setSoundEnabled(!muted);
        if (callback != null) {
            callback.onMuteChanged(muted);
        }
    }

    /** A tap on the video: playing pauses, paused plays. */
    public void onControlClick() {
        if (isPlaying()) {
            pause();
        } else {
            resume();
        }
    }

    public void notifyComplete() {
        if (callback != null) {
            callback.onVideoComplete();
        }
    }

    public void notifyError(int what, int extra) {
        if (callback != null) {
            callback.onPlayError(what, extra);
        }
    }
}
