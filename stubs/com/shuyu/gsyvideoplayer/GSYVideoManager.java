// Stands in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYVideoManager: the one video that plays at a time and
// whether videos play muted.
package com.shuyu.gsyvideoplayer;

import android.media.MediaPlayer;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private GSYBaseVideoPlayer currentPlayer;
    private MediaPlayer mediaPlayer;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Stops and releases the video that is playing. */
    public static void releaseAllVideos() {
        GSYBaseVideoPlayer player = INSTANCE.currentPlayer;
        if (player != null) {
            player.release();
        }
    }

    /** Pauses the video that is playing. */
    public static void onPause() {
        GSYBaseVideoPlayer player = INSTANCE.currentPlayer;
        if (player != null) {
            player.onVideoPause();
        }
    }

    /** Resumes the paused video. */
    public static void onResume() {
        GSYBaseVideoPlayer player = INSTANCE.currentPlayer;
        if (player != null) {
            player.onVideoResume();
        }
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        applyVolume();
    }

    public boolean isNeedMute() {
        return needMute;
    }

    /** The player that starts now; the one playing before is released. */
    public void setCurrentPlayer(GSYBaseVideoPlayer player) {
        if (currentPlayer != null && currentPlayer != player) {
            GSYBaseVideoPlayer previous = currentPlayer;
            currentPlayer = null;
            previous.release();
        }
        currentPlayer = player;
        mediaPlayer = null;
    }

    /** The platform player of the current video, once it is prepared. */
    public void setMediaPlayer(GSYBaseVideoPlayer player, MediaPlayer mediaPlayer) {
        if (player == currentPlayer) {
            this.mediaPlayer = mediaPlayer;
            applyVolume();
        }
    }

    public void releasePlayer(GSYBaseVideoPlayer player) {
        if (player == currentPlayer) {
            currentPlayer = null;
            mediaPlayer = null;
        }
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            try {
                float volume = needMute ? 0f : 1f;
                mediaPlayer.setVolume(volume, volume);
            } catch (IllegalStateException e) {
                mediaPlayer = null;
            }
        }
    }
}
