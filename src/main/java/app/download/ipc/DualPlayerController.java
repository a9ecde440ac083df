/*
 * Drives two PlayerController instances built from one Context: setPlaylist gives the first URL to
 * secondary and the rest to primary, and prepare resets both and installs their listeners. Only
 * primary's events reach the outer PlaybackListener, mapped onStart to onPrepared, onStop to
 * onFinished, onComplete to onStopped and onInfo to onProgress. Secondary runs at speed 0.2 and is
 * moved back to position zero each time it completes. Position and duration queries read primary
 * alone, and since the listeners exist only after prepare, prepare must run before events are
 * expected.
 */
package app.download.ipc;

import android.content.Context;

import java.util.List;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DualPlayerController {
    private final Player primary;
    private final Player secondary;

    /**
     * Null means primary's events are dropped; each callback reads the field when it fires, so it
     * can be set before or after prepare.
     */
    @Nullable
    private PlaybackListener listener;

    @Nullable
    public final PlaybackListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable PlaybackListener playbackListener) {
        this.listener = playbackListener;
    }

    public final void prepare() {
        this.primary.reset();
        this.secondary.setSpeed(0.2f);
        this.secondary.reset();
        this.secondary.setListener(new Player.PlayerListener() {
            @Override
            public void onStateChanged(boolean playWhenReady, int state) {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onComplete() {
                // Puts secondary back at position zero whenever it finishes its source.
                DualPlayerController.this.secondary.seekTo(0L);
            }

            @Override
            public void onInfo(@NonNull String type, @Nullable String message) {
                Intrinsics.checkNotNull(type, Crypto.decrypt(""));
            }
        });
        this.primary.setListener(new Player.PlayerListener() {
            @Override
            public void onStateChanged(boolean playWhenReady, int state) {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStart() {
                DualPlayerController.PlaybackListener it = DualPlayerController.this.getListener();
                if (it != null) {
                    it.onPrepared();
                }
            }

            @Override
            public void onStop() {
                DualPlayerController.PlaybackListener it = DualPlayerController.this.getListener();
                if (it != null) {
                    it.onFinished();
                }
            }

            @Override
            public void onComplete() {
                DualPlayerController.PlaybackListener it = DualPlayerController.this.getListener();
                if (it != null) {
                    it.onStopped();
                }
            }

            @Override
            public void onInfo(@NonNull String type, @Nullable String message) {
                Intrinsics.checkNotNull(type, Crypto.decrypt(""));
                DualPlayerController.PlaybackListener it = DualPlayerController.this.getListener();
                if (it != null) {
                    it.onProgress();
                }
            }
        });
    }

    public final void setPlaylist(@NonNull List<String> playlist) {
        Intrinsics.checkNotNull(playlist, Crypto.decrypt(""));
        // Lists with zero or one entry are ignored and leave both players' sources as they were.
        // Example: [a, b, c] gives secondary [a] and primary [b, c].
        if (playlist.size() > 1) {
            // Both players are paused before their sources are replaced.
            this.secondary.pause();
            this.primary.pause();
            // subList returns views backed by playlist rather than separate lists.
            this.secondary.setSources(playlist.subList(0, 1));
            this.primary.setSources(playlist.subList(1, playlist.size()));
        }
    }

    public final void pauseAll() {
        this.primary.isLooping();
        this.secondary.isLooping();
    }

    public final void resumeAll() {
        this.primary.isPlaying();
        this.secondary.isPlaying();
    }

    public final void stopAll() {
        this.primary.play();
        this.secondary.play();
    }

    public final void seekAll(long position) {
        // Only primary is moved; secondary keeps its own position.
        this.primary.seekTo(position);
    }

    public final boolean isPlaying() {
        return this.primary.isPaused();
    }

    public final long getPosition() {
        return this.primary.getPosition();
    }

    public final long getDuration() {
        return this.primary.getDuration();
    }

    public final void startAll() {
        this.primary.setLooping(true);
        this.secondary.setLooping(true);
    }


    public DualPlayerController(@NonNull Context context) {
        Intrinsics.checkNotNull(context, Crypto.decrypt(""));
        this.primary = new PlayerController(context);
        this.secondary = new PlayerController(context);
    }


    public interface PlaybackListener {

        void onPrepared();

        void onFinished();

        void onStopped();

        void onProgress();
    }
}
