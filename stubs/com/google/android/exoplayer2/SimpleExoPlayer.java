// Stands in for ExoPlayer 2's com.google.android.exoplayer2.SimpleExoPlayer: plays the media source's addresses one
// after another through android.media.MediaPlayer and reports ExoPlayer's states (idle, buffering, ready, ended).
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

public class SimpleExoPlayer {
    private final Context context;
    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private MediaPlayer mediaPlayer;
    private List<Uri> playlist = Collections.emptyList();
    private int index;
    private boolean prepared;
    private boolean playWhenReady;
    private int playbackState = Player.STATE_IDLE;
    private boolean loading;
    private int bufferedPercentage;
    private float volume = 1f;
    private long pendingPositionMs = C.TIME_UNSET;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    public void prepare(MediaSource mediaSource) {
        playlist = new ArrayList<>(mediaSource.getUris());
        index = 0;
        openCurrent();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        this.playWhenReady = playWhenReady;
        if (prepared && playbackState == Player.STATE_READY) {
            if (playWhenReady) {
                mediaPlayer.start();
            } else {
                mediaPlayer.pause();
            }
        }
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void stop(boolean reset) {
        releaseMediaPlayer();
        if (reset) {
            playlist = Collections.emptyList();
            index = 0;
        }
        pendingPositionMs = C.TIME_UNSET;
        setLoading(false);
        setState(Player.STATE_IDLE);
    }

    public void release() {
        releaseMediaPlayer();
        playbackState = Player.STATE_IDLE;
    }

    public long getDuration() {
        if (!prepared) {
            return C.TIME_UNSET;
        }
        int duration = mediaPlayer.getDuration();
        return duration < 0 ? C.TIME_UNSET : duration;
    }

    public long getCurrentPosition() {
        if (!prepared) {
            return pendingPositionMs == C.TIME_UNSET ? 0 : pendingPositionMs;
        }
        return mediaPlayer.getCurrentPosition();
    }

    public void seekTo(long positionMs) {
        if (!prepared) {
            pendingPositionMs = positionMs;
            return;
        }
        mediaPlayer.seekTo((int) positionMs);
        if (playbackState == Player.STATE_ENDED) {
            if (playWhenReady) {
                mediaPlayer.start();
            }
            setState(Player.STATE_READY);
        }
    }

    public int getBufferedPercentage() {
        return bufferedPercentage;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    /** Opens the playlist item at index; past the last one the player has ended. */
    private void openCurrent() {
        releaseMediaPlayer();
        bufferedPercentage = 0;
        if (index >= playlist.size()) {
            setLoading(false);
            setState(Player.STATE_ENDED);
            return;
        }
        final Uri uri = playlist.get(index);
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                prepared = true;
                String scheme = uri.getScheme();
                if (scheme == null || !scheme.startsWith("http")) {
                    bufferedPercentage = 100;
                }
                if (pendingPositionMs != C.TIME_UNSET) {
                    mp.seekTo((int) pendingPositionMs);
                    pendingPositionMs = C.TIME_UNSET;
                }
                if (playWhenReady) {
                    mp.start();
                }
                setLoading(false);
                setState(Player.STATE_READY);
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != mediaPlayer || !prepared) {
                    return;
                }
                if (index + 1 < playlist.size()) {
                    index++;
                    openCurrent();
                } else {
                    setState(Player.STATE_ENDED);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer) {
                    fail(new IOException("MediaPlayer error " + what + ", " + extra + " playing " + uri));
                }
                return true;
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (mp == mediaPlayer) {
                    bufferedPercentage = percent;
                }
            }
        });
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                for (Player.EventListener listener : listeners) {
                    listener.onSeekProcessed();
                }
            }
        });
        player.setVolume(volume, volume);
        setLoading(true);
        setState(Player.STATE_BUFFERING);
        try {
            player.setDataSource(context, uri);
            player.prepareAsync();
        } catch (IOException e) {
            fail(e);
        } catch (RuntimeException e) {
            fail(new IOException("cannot play " + uri, e));
        }
    }

    private void fail(IOException cause) {
        releaseMediaPlayer();
        setLoading(false);
        ExoPlaybackException error = ExoPlaybackException.createForSource(cause);
        setState(Player.STATE_IDLE);
        for (Player.EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
    }

    private void releaseMediaPlayer() {
        prepared = false;
        if (mediaPlayer != null) {
            MediaPlayer player = mediaPlayer;
            mediaPlayer = null;
            player.release();
        }
    }

    private void setState(int state) {
        if (playbackState == state) {
            return;
        }
        playbackState = state;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    private void setLoading(boolean loading) {
        if (this.loading == loading) {
            return;
        }
        this.loading = loading;
        for (Player.EventListener listener : listeners) {
            listener.onLoadingChanged(loading);
        }
    }
}
