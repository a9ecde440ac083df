/*
 * Wraps an Android MediaPlayer for video drawn on a TextureView. initPlayer must run first: it
 * creates the player and attaches the completion, error and prepared listeners. attachSurface then
 * sets dataSource, binds the SurfaceTexture and starts asynchronous preparation. pause and resume
 * stop or restart the progress updates inherited from MediaBase and notify playbackListener before
 * changing the player. release stops, frees and nulls the player, after which the player-driven
 * methods return early or return default values.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import app.download.ipc.StringCrypto;

public class VideoPlayer extends MediaBase {

    public TextureView textureView;
    public SurfaceTexture surfaceTexture;
    public Context context;
    public MediaPlayer player;

    public String dataSource;

    public VideoPlayer(Context context) {
        this.context = context;
    }

    /**
     * Does nothing before initPlayer, and dataSource must already be set. Any Throwable is caught
     * and discarded, so a failed setup leaves the player unprepared without telling the caller.
     */
    public final void attachSurface(SurfaceTexture surfaceTexture) {
        try {
            if (player == null) return;
            player.setDataSource(dataSource);
            player.setSurface(new Surface(surfaceTexture));
            // prepareAsync returns immediately; readiness is signalled later through the prepared
            // listener set in initPlayer.
            player.prepareAsync();
        } catch (Throwable thr) {
            String.valueOf(thr);
        }
    }


    @Override
    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public void setSoundEnabled(boolean isOpen) {
        if (player == null) {
            return;
        }
        if (isOpen) {
            AudioManager audio = (AudioManager) context.getSystemService(StringCrypto.decryptString(""));
            // Maps the current music stream level to the 0 to 1 range that setVolume expects. For
            // example, level 9 of a maximum of 15 gives 0.6 on both channels.
            float volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC) * 1f / audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            player.setVolume(volume, volume);
        } else {
            player.setVolume(0, 0);
        }
    }

    public void pause() {
        if (player == null) {
            return;
        }
        // Acts only while playing, so a repeated pause does not fire onPaused twice.
        if (player.isPlaying()) {
            cancelUpdates();
            try {
                // Listener exceptions are swallowed so that a failing callback cannot stop the
                // player from pausing.
                if (playbackListener != null) {
                    playbackListener.onPaused();
                }
            } catch (Throwable thr) {
            }
            player.pause();
        }
    }

    public void resume() {
        if (player == null) {
            return;
        }
        if (!player.isPlaying()) {
            // Removing the task before posting it leaves only one pending updateTask, so repeated
            // resumes do not start parallel update loops.
            handler.removeCallbacks(updateTask);
            handler.post(updateTask);
            try {
                if (playbackListener != null) {
                    playbackListener.onResumed();
                }
            } catch (Throwable thr) {
            }
            player.start();
        }
    }

    public void release() {
        try {
            if (player != null) {
                cancelUpdates();
                // The field is nulled after release, so later calls take the early-return paths
                // instead of touching a released player.
                player.stop();
                player.release();
                player = null;
            }
        } catch (Throwable thr) {
        }
    }

    /**
     * Returns textureView when it is set; otherwise it builds a new TextureView on each call
     * without storing it.
     */
    public View getView() {
        if (textureView != null) {
            return textureView;
        }
        return new TextureView(context);
    }

    public final void initPlayer() {
        player = new MediaPlayer();
        // Audio goes to the music stream, the same stream whose volume setSoundEnabled reads.
        player.setScreenOnWhilePlaying(true);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(new CompletionListener(this));
        player.setOnErrorListener(new ErrorListener(this));
        player.setOnPreparedListener(new PreparedListener(this));
    }
}
