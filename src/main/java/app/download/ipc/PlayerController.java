/*
 * Wraps an ExoPlayer SimpleExoPlayer behind the Player base API and receives that player's events
 * as its EventListener. Most control calls post tasks to a main-looper Handler, so player changes
 * run one at a time in posting order on the main thread, while the getters and seekTo read the
 * player directly on the calling thread. reset has to be called before setSources: its posted task
 * builds the player with adaptive track selection and registers this object, and loadPlaylist only
 * logs an error while no player exists. loadPlaylist stops the player, builds a progressive or
 * concatenated source from the urls, starts it at low volume, raises the base class's prepared
 * flag and prepares it. The first ready report after that fades the volume up, and every state
 * change is forwarded to the PlayerListener from getListener.
 */
package app.download.ipc;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.animation.AccelerateInterpolator;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerController extends Player implements com.google.android.exoplayer2.Player.EventListener {

    @NonNull
    public static final String TAG = StringCrypto.decryptString("");


    /**
     * Given bandwidthMeter as its listener, the same meter that reset passes to the adaptive track
     * selection.
     */
    private final DefaultDataSourceFactory dataSourceFactory;
    private final DefaultBandwidthMeter bandwidthMeter;

    @NonNull
    private final Context context;
    /**
     * Bound to the main looper, so every task from postOnMain runs on the main thread, one after
     * another, in the order posted.
     */
    private Handler mainHandler;
    /**
     * Starting volume: loadPlaylist sets it before prepare, and fadeInVolume ramps up from it.
     */
    private final float minVolume;
    /**
     * Null until the task posted by reset runs; every use checks for null, so calls made before
     * then do nothing or return defaults.
     */
    private SimpleExoPlayer player;
    /**
     * End value of the fade, 1 by default and changed only through setSpeed.
     */
    private float mVolume;
    private boolean autoPlay;
    public static final PlayerController.Companion companion = new PlayerController.Companion(null);


    /**
     * Builds only the network and threading helpers; no player exists until reset is called and
     * its posted task has run.
     */
    public PlayerController(@NonNull Context context) {
        super();
        Intrinsics.checkNotNull(context, StringCrypto.decryptString(""));
        this.context = context;
        bandwidthMeter = new DefaultBandwidthMeter();
        dataSourceFactory = new DefaultDataSourceFactory(this.context, StringCrypto.decryptString(""), bandwidthMeter);
        mainHandler = new Handler(Looper.getMainLooper());
        minVolume = 0.1f;
        mVolume = 1f;
        autoPlay = true;
    }

    @Override
    public void setSpeed(float volume) {
        this.mVolume = volume;
    }

    @Override
    public void setMuted(boolean enable) {
        this.autoPlay = enable;
    }

    @Override
    public boolean isLooping() {
        if (!(this.isEnded())) {
            LogUtils2.error(TAG, StringCrypto.decryptString(""));
            return false;
        } else {
            this.postOnMain((Function0)(new Function0() {
                public final Object invoke() {
                    this.perform();
                    return Unit.INSTANCE;
                }

                public final void perform() {
                    LogUtils2.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    PlayerController.access$pausePlayer(PlayerController.this);
                }
            }));
            return true;
        }
    }

    @Override
    public boolean isPlaying() {
        // Read now on the calling thread: true for any playback state other than 1 (idle). The
        // posted task pauses first and then, only when this was true, stops the player with reset;
        // the caller gets the value back before that happens.
        final boolean realStop = 1 != getRepeatMode();
        this.postOnMain((Function0)(new Function0() {
            public final Object invoke() {
                this.perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                LogUtils2.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                PlayerController.access$pausePlayer(PlayerController.this);
                if (realStop) {
                    SimpleExoPlayer currentPlayer = PlayerController.access$getPlayer$p(PlayerController.this);
                    if (currentPlayer != null) {
                        currentPlayer.stop(true);
                    }
                }
            }
        }));
        return realStop;
    }

    @Override
    public void setLooping(final boolean play) {
        this.postOnMain((Function0)(new Function0() {
            public final Object invoke() {
                this.perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                SimpleExoPlayer currentPlayer = PlayerController.access$getPlayer$p(PlayerController.this);
                if (currentPlayer != null) {
                    currentPlayer.setPlayWhenReady(play);
                }
            }
        }));
    }

    @Override
    public void play() {
        this.postOnMain((Function0)(new Function0() {
            public final Object invoke() {
                this.perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                LogUtils2.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                SimpleExoPlayer currentPlayer = PlayerController.access$getPlayer$p(PlayerController.this);
                if (currentPlayer != null) {
                    currentPlayer.release();
                    currentPlayer.removeListener((com.google.android.exoplayer2.Player.EventListener) PlayerController.this);
                }
            }
        }));
    }

    @Override
    public void pause() {
        this.postOnMain((Function0)(new Function0() {
            public final Object invoke() {
                this.perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                PlayerController.access$resumePlayer(PlayerController.this);
            }
        }));
    }

    @Override
    public int getRepeatMode() {
        SimpleExoPlayer currentPlayer = this.player;
        return currentPlayer != null ? currentPlayer.getPlaybackState() : PlayerListener.Companion.getDefaultState();
    }

    @Override
    public long getPosition() {
        SimpleExoPlayer currentPlayer = this.player;
        return currentPlayer != null ? currentPlayer.getDuration() : 0L;
    }

    @Override
    public long getDuration() {
        SimpleExoPlayer currentPlayer = this.player;
        return currentPlayer != null ? currentPlayer.getCurrentPosition() : 0L;
    }

    @Override
    public void seekTo(long position) {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.seekTo(position);
        }
    }

    @Override
    public boolean isEnded() {
        SimpleExoPlayer currentPlayer = this.player;
        return currentPlayer != null ? currentPlayer.getPlayWhenReady() : false;
    }

    @Override
    public boolean isPaused() {
        SimpleExoPlayer currentPlayer = this.player;
        Integer state = currentPlayer != null ? currentPlayer.getPlaybackState() : null;
        if (state != null && state == 3) {
            SimpleExoPlayer samePlayer = this.player;
            return samePlayer != null && true == samePlayer.getPlayWhenReady();
        }
        return false;
    }


    /**
     * Handler.post always enqueues, so the task runs later on the main thread, never inline, even
     * when called from the main thread.
     */
    private final void postOnMain(@Nullable Function0<Unit> task) {
        this.mainHandler.post(task != null ? new FunctionRunnable(task) : (Runnable)task);
    }

    /**
     * Acts only while playWhenReady is set: clears it and calls onPause, returning true; otherwise
     * it logs and returns false, so repeated calls send onPause only once.
     */
    private final boolean pausePlayer() {
        if (!(isEnded())) {
            LogUtils2.error(TAG, StringCrypto.decryptString(""));
            return false;
        } else {
            LogUtils2.info(TAG, StringCrypto.decryptString(""));
            SimpleExoPlayer currentPlayer = this.player;
            if (currentPlayer != null) {
                currentPlayer.setPlayWhenReady(false);
            }
            PlayerListener listener = getListener();
            if (listener != null) {
                listener.onPause();

            }
            return true;

        }
    }


    /**
     * Stopping with reset true makes ExoPlayer drop the current source and position; loadPlaylist
     * relies on this before preparing a new source.
     */
    private final void resumePlayer() {
        SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            currentPlayer.stop(true);
        }

    }


    // Accessors used by the tasks posted to the main thread.
    public static final DefaultBandwidthMeter access$getBandwidthMeter$p(PlayerController $this) {
        return $this.bandwidthMeter;
    }

    public static final void access$setPlayer$p(PlayerController $this, @Nullable SimpleExoPlayer newPlayer) {
        $this.player = newPlayer;
    }

    public static final boolean access$pausePlayer(PlayerController $this) {
        return $this.pausePlayer();
    }

    @Nullable
    public static final SimpleExoPlayer access$getPlayer$p(PlayerController $this) {
        return $this.player;
    }

    public static final void access$resumePlayer(PlayerController $this) {
        $this.resumePlayer();
    }

    @NonNull
    public final Context getContext() {
        return this.context;
    }

    @Override
    public void reset() {
        // The base reset runs now, while the new player is built later on the main thread; reads
        // made before that task runs still see the previous player or null.
        super.reset();
        this.postOnMain((Function0)(new Function0() {
            public final Object invoke() {
                this.perform();
                return Unit.INSTANCE;
            }

            public final void perform() {
                // The adaptive selection reads the shared bandwidthMeter, which the data source
                // factory also reports to.
                AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory((BandwidthMeter) PlayerController.access$getBandwidthMeter$p(PlayerController.this));
                DefaultTrackSelector trackSelector = new DefaultTrackSelector((TrackSelection.Factory)videoTrackSelectionFactory);
                SimpleExoPlayer newPlayer = ExoPlayerFactory.newSimpleInstance(PlayerController.this.getContext(), (TrackSelector)trackSelector);
                // Stored before addListener, so the callbacks that follow find the new player
                // through the field.
                PlayerController.access$setPlayer$p(PlayerController.this, newPlayer);
                if (newPlayer != null) {
                    newPlayer.addListener((com.google.android.exoplayer2.Player.EventListener)PlayerController.this);
                }

            }
        }));
    }


    @Override
    public void onTimelineChanged(@NonNull Timeline timeline, @Nullable Object manifest, int reason) {
        Intrinsics.checkNotNull(timeline, StringCrypto.decryptString(""));
        LogUtils2.info(TAG, StringCrypto.decryptString(""));
    }

    @Override
    public void onTracksChanged(@NonNull TrackGroupArray trackGroups, @NonNull TrackSelectionArray trackSelections) {
        Intrinsics.checkNotNull(trackGroups, StringCrypto.decryptString(""));
        Intrinsics.checkNotNull(trackSelections, StringCrypto.decryptString(""));
        LogUtils2.info(TAG, StringCrypto.decryptString(""));
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        String tag = TAG;
        // Logs the loading flag with the buffered percentage, or null when no player exists.
        StringBuilder builder = new StringBuilder().append(StringCrypto.decryptString("")).append(isLoading).append(' ');
        SimpleExoPlayer currentPlayer = this.player;
        LogUtils2.info(tag, builder.append(currentPlayer != null ? Integer.valueOf(currentPlayer.getBufferedPercentage()) : null).toString());
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        LogUtils2.info(TAG, StringCrypto.decryptString("") + playWhenReady + StringCrypto.decryptString("") + playbackState);
        // Cases follow ExoPlayer's playback states: 1 idle, 2 buffering, 3 ready, 4 ended.
        switch(playbackState) {
            case 1:
                LogUtils2.info(TAG, StringCrypto.decryptString(""));

                // Idle clears the prepared flag that loadPlaylist raised.
                this.setPrepared(false);
                break;
            case 2:
                LogUtils2.info(TAG, StringCrypto.decryptString(""));
                break;
            case 3:
                // Passes while the prepared flag set by loadPlaylist is up, and clears it at once,
                // so later ready reports such as after a seek or rebuffer do not fade again; if
                // playWhenReady is false here, the flag is still cleared and no fade runs.
                if (this.checkPrepared()) {
                    this.setPrepared(false);
                    if (playWhenReady) {
                        // The fade starts before the listener's onStop call.
                        this.fadeInVolume();
                        PlayerListener listener = getListener();
                        if (listener != null) {
                            listener.onStop();
                        }

                        LogUtils2.info(TAG, StringCrypto.decryptString(""));
                    }
                }
                break;
            case 4: {
                    // Ended clears the flag and calls onComplete; for a concatenated source this
                    // comes once, after the last item.
                    this.setPrepared(false);
                    PlayerListener listener = getListener();
                    if (listener != null) {
                        listener.onComplete();
                    }
                    break;
                }
            default:
                break;
        }

        // Every state, handled above or not, is also forwarded with its playWhenReady value after
        // the case-specific calls.
        PlayerListener listener = getListener();
        if (listener != null) {
            listener.onStateChanged(playWhenReady, playbackState);
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        LogUtils2.info(TAG, StringCrypto.decryptString("") + repeatMode);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        LogUtils2.info(TAG, StringCrypto.decryptString("") + shuffleModeEnabled);
    }

    @Override
    public void onPlayerError(@NonNull ExoPlaybackException error) {
        Intrinsics.checkNotNull(error, StringCrypto.decryptString(""));
        LogUtils2.info(TAG, StringCrypto.decryptString("") + Log.getStackTraceString((Throwable)error));
        String type = StringCrypto.decryptString("");
        String message = error.getMessage();
        this.reportError(type, message);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

        LogUtils2.info(TAG, StringCrypto.decryptString("") + reason);
    }

    @Override
    public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
        Intrinsics.checkNotNull(playbackParameters, StringCrypto.decryptString(""));
        LogUtils2.info(TAG, StringCrypto.decryptString("") + playbackParameters);
    }

    @Override
    public void onSeekProcessed() {
        LogUtils2.info(TAG, StringCrypto.decryptString(""));
    }

    /**
     * Logs, then notifies the listener if one is set; the player itself is left as it is.
     */
    private final void reportError(String type, String message) {
        LogUtils2.error(TAG, StringCrypto.decryptString(""));
        PlayerListener listener = getListener();
        if (listener != null) {
            listener.onInfo(type, message);

        }
    }


    @Override
    public void setSources(@NonNull final List<String> urls) {
        Intrinsics.checkNotNull(urls, StringCrypto.decryptString(""));
        this.postOnMain((Function0)(new Function0() {
            public final Object invoke() {
                this.perform();
                return Unit.INSTANCE;
            }
            public final void perform() {
                LogUtils2.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + urls);
                PlayerController.access$loadPlaylist(PlayerController.this, urls);
            }
        }));
    }

    // Stops the current playback and prepares a new source built from the given urls.
    private final void loadPlaylist(List<String> urls) {
        // Read on the main thread; if reset's task has not yet run, this logs and loads nothing.
        final SimpleExoPlayer mainPlayer = this.player;
        if (mainPlayer == null) {
            LogUtils2.error(TAG, StringCrypto.decryptString(""));
        } else {
            LogUtils2.info(TAG, StringCrypto.decryptString("") + urls);
            // Stopping with reset first clears the previous source before the new one is prepared.
            this.resumePlayer();
            LogUtils2.info(TAG, StringCrypto.decryptString("") + urls);
            BaseMediaSource mediaSource;
            int length;
            // For more than one url, one progressive source is built per url and concatenated in
            // list order; three urls fill indices 0 to 2 and play back-to-back as one timeline.
            if (urls.size() > 1) {
                LogUtils2.info(TAG, StringCrypto.decryptString(""));
                MediaSource[] arrayOfMediaSource = new MediaSource[urls.size()];
                length = urls.size();

                for (int index = 0; index < length; ++index) {
                    Uri uri = Uri.parse(urls.get(index));
                    Preconditions2.checkNotNullValue(uri, StringCrypto.decryptString(""));
                    arrayOfMediaSource[index] = (MediaSource)(new ProgressiveMediaSource.Factory((DataSource.Factory)dataSourceFactory)).createMediaSource(uri);
                    LogUtils2.info(TAG, StringCrypto.decryptString("") + index + ' ' + uri);
                }

                mediaSource = (new ConcatenatingMediaSource(Arrays.copyOf(arrayOfMediaSource, arrayOfMediaSource.length)));
                LogUtils2.info(TAG, StringCrypto.decryptString("") + mediaSource);
            } else if (urls.size() == 1) {
                Uri uri = Uri.parse(urls.get(0));
                Preconditions2.checkNotNullValue(uri, StringCrypto.decryptString(""));
                LogUtils2.info(TAG, StringCrypto.decryptString("") + uri);
                mediaSource = (new ProgressiveMediaSource.Factory((DataSource.Factory)dataSourceFactory)).createMediaSource(uri);
                Preconditions2.checkNotNullValue(mediaSource, StringCrypto.decryptString(""));
            } else {
                // With an empty list a single progressive source is still built, so prepare always
                // receives a source.
                Uri uri = Uri.parse("");
                mediaSource = (new ProgressiveMediaSource.Factory((DataSource.Factory)dataSourceFactory)).createMediaSource(uri);
                Preconditions2.checkNotNullValue(mediaSource, StringCrypto.decryptString(""));
            }

            // playWhenReady is set and the volume dropped to minVolume before prepare, so playback
            // starts quiet at 0.1 and the ready callback fades it up.
            mainPlayer.setPlayWhenReady(true);
            mainPlayer.setVolume(this.minVolume);
            PlayerListener listener = getListener();
            if (listener != null) {
                listener.onStart();

            }

            // Raised before prepare, so the ready report that prepare leads to finds the flag set.
            this.setPrepared(true);
            mainPlayer.prepare((MediaSource)mediaSource);
        }
    }


    // Ramps the volume from the minimum up to the target volume over three seconds.
    private final void fadeInVolume() {
        final SimpleExoPlayer currentPlayer = this.player;
        if (currentPlayer != null) {
            // Bounds are read now; with the defaults the ramp runs from 0.1 to 1.0. The accelerate
            // interpolator with its default factor maps time fraction t to t², so at 1.5 s the
            // volume is 0.1 + 0.9 × 0.25 = 0.325, and most of the rise comes near the end.
            final ValueAnimator animator = ValueAnimator.ofFloat(this.minVolume,  mVolume);
            Preconditions2.checkNotNullValue(animator, StringCrypto.decryptString(""));
            animator.setInterpolator((TimeInterpolator)(new AccelerateInterpolator()));
            animator.setDuration(3000L);
            // Each frame sets the volume on the player captured when the fade began.
            animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator it) {
                    Preconditions2.checkNotNullValue(animator, StringCrypto.decryptString("EwNV"));
                    Object value = animator.getAnimatedValue();
                    // ofFloat yields Float values, so this check passes each of them through.
                    if (value instanceof Float) {
                        currentPlayer.setVolume(((Number)value).floatValue());
                    }

                }
            }));
            animator.start();
        }

    }


    public static final void access$loadPlaylist(PlayerController $this, @NonNull List urls) {
        $this.loadPlaylist(urls);
    }

    @Override
    public boolean isSeekable() {
        SimpleExoPlayer currentPlayer = this.player;
        Integer state = currentPlayer != null ? currentPlayer.getPlaybackState() : null;
        return (state == null || 1 != state) && (state == null || 4 != state);
    }


    /**
     * Holds no members; its only instance is the static companion field, created through the
     * marker constructor.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
