/*
 * Process-wide playback coordinator: every field is static and reached through the INSTANCE
 * singleton, which forwards MediaController calls to the current BasePlayer in playback and
 * answers with defaults when there is none. The static initializer builds the single
 * MeditationPlayer engine on the application context, attaches a listener that turns each engine
 * callback into an EventBus event, and installs FocusListener as the audio-focus callback. Playing
 * or enqueueing an episode first runs switchPlayer, which selects the engine for episodes it
 * supports and otherwise clears playback, posting a PlaybackBinding when the choice changes. Audio
 * focus is requested in startSource and abandoned in prepareUrl and queueUrl, while playUrl does
 * either.
 */
package app.download.ipc;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.AudioManager.OnAudioFocusChangeListener;

import kotlin.TypeCastException;
import org.jetbrains.annotations.NotNull;
import android.support.annotation.Nullable;
import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;

/**
 * 播放器的单例管理者
 */
@SuppressLint("StaticFieldLeak")
public final class PlayerManager implements MediaController {



    /**
     * Single optional callback told about the episode on each engine onPause callback.
     */
    public interface ItemListener {
         void onItemChanged(@Nullable Episode mediaItem);
    }
    @NotNull
    public static final String TAG = StringCrypto.decryptString("");
    @Nullable
    private static AudioManager audioManager;


    private static PlayerManager.ItemListener itemListener;

    /**
     * Current delegate; null until the first switchPlayer call and again after an episode the
     * engine does not support.
     */
    private static BasePlayer playback;
    /**
     * Created once in the static block; switchPlayer only ever installs this instance or null.
     */
    private static final MeditationPlayer engine;

    /**
     * Set by the engine's onComplete callback when it reports an item, read by hasPendingStart and
     * cleared by clearPendingStart.
     */
    private static boolean pendingStart = false;
    @Nullable
    private static OnAudioFocusChangeListener focusListener;



    /**
     * Set by FocusListener on a handled focus loss and checked by it on regain; startSource and
     * abandonFocus clear it.
     */
    private static boolean pausedByFocus = false;




    private PlayerManager() {
    }

    /**
     * The owner parameter of these static accessors is ignored; they read and write the shared
     * static fields directly.
     */
    public static final void updateItemListener(PlayerManager owner, @Nullable PlayerManager.ItemListener listener) {
        itemListener = listener;
    }

    public static final void setPendingStart(PlayerManager owner, boolean value) {
        pendingStart = value;
    }

    public static final boolean isPendingStart(PlayerManager owner) {
        return pendingStart;
    }

    public static final boolean isPausedByFocus(PlayerManager owner) {
        return pausedByFocus;
    }

    @Nullable
    public static final PlayerManager.ItemListener getItemListener(PlayerManager owner) {
        return itemListener;
    }

    public static final void setPausedByFocus(PlayerManager owner, boolean value) {
        pausedByFocus = value;
    }

    @Nullable
    public final AudioManager getAudioManager() {
        return audioManager;
    }

    public final void setAudioManager(@Nullable AudioManager manager) {
        audioManager = manager;
    }

    public final void setFocusListener(@Nullable OnAudioFocusChangeListener listener) {
        focusListener = listener;
    }

    @Nullable
    public final OnAudioFocusChangeListener getFocusListener() {
        return focusListener;
    }

    /**
     * Switches player
     *
     * @return True if player was switched. Otherwise false
     */
    private final synchronized boolean switchPlayer(Episode sound) {
        // previous keeps the old delegate for the equality test and for the release below.
        BasePlayer previous = playback;
        BasePlayer current = playback;
        if (current != null) {
            current.getCurrentItem();
        }

        BasePlayer next;
        // An installed MeditationPlayer is kept as is, so repeated plays of supported items
        // neither release nor reset it and post no event.
        if (MeditationPlayer.Companion.supports(sound)) {
            if (playback instanceof MeditationPlayer) {
                return false;
            }

            next = engine;
        } else {
            // Unsupported episodes leave no delegate, so later forwarding calls return their
            // defaults.
            next = null;
        }

        // Also true when both are null, e.g. two unsupported episodes in a row; then nothing is
        // released or posted.
        if (Intrinsics.areEqual(previous, next)) {
            LogUtils.debug(TAG, String.valueOf(previous));
            return false;
        }

        // The old delegate is released, the new one installed and reset, and only then is
        // PlaybackBinding posted with the new delegate.
        if (previous != null) {
            previous.release();
        }

        playback = next;
        BasePlayer switched = playback;
        if (switched != null) {
            switched.reset();
        }

        this.postPlaybackChanged(sound, playback);
        return true;
    }

    /**
     * Subscribers receive the episode together with the new delegate, which may be null.
     */
    private final void postPlaybackChanged(Episode mediaItem, BasePlayer playback) {
        LogUtils.debug(TAG, StringCrypto.decryptString(""));
        EventBus.getDefault().post(new PlaybackBinding(mediaItem, playback));
    }

    @Override
    public synchronized boolean playItem(@NotNull Episode item) {
        Intrinsics.checkNotNullParameter(item, StringCrypto.decryptString(""));
        this.switchPlayer(item);
        BasePlayer player = playback;
        return player != null ? player.playItem(item) : false;
    }

    /**
     * Stores the source on the episode before playing, so the delegate sees the new source.
     */
    public final void playWithSource(@NotNull Episode item, @NotNull String source) {
        Intrinsics.checkNotNullParameter(item, StringCrypto.decryptString(""));
        Intrinsics.checkNotNullParameter(source, StringCrypto.decryptString(""));
        item.setSource(source);
        this.playItem(item);
    }

    /**
     * Same effect as playWithSource; it only forwards.
     */
    public final void loadSource(@NotNull Episode item, @NotNull String source) {
        Intrinsics.checkNotNullParameter(item, StringCrypto.decryptString(""));
        Intrinsics.checkNotNullParameter(source, StringCrypto.decryptString(""));
        this.playWithSource(item, source);
    }

    @Override
    @Nullable
    public Episode getCurrentItem() {
        BasePlayer player = playback;
        return player != null ? player.getCurrentItem() : null;
    }

    @Override
    public synchronized void enqueueItem(@NotNull Episode item) {
        Intrinsics.checkNotNullParameter(item, StringCrypto.decryptString(""));
        this.switchPlayer(item);
        BasePlayer player = playback;
        if (player != null) {
            player.enqueueItem(item);
        }

        this.onUpdated();
    }

    /**
     * Full start sequence: record the source, clear and stamp the item's timing via onBeginToPlay,
     * enqueue it, take audio focus, then clear pausedByFocus so a later focus regain does not act
     * on an earlier loss.
     */
    public final void startSource(@NotNull Episode item, @NotNull String source) {
        Intrinsics.checkNotNullParameter(item, StringCrypto.decryptString(""));
        Intrinsics.checkNotNullParameter(source, StringCrypto.decryptString(""));
        item.setSource(source);
        item.onBeginToPlay();
        this.enqueueItem(item);
        this.requestFocus();
        pausedByFocus = false;
    }

    @Override
    public boolean isReady() {
        BasePlayer player = playback;
        return player != null ? player.isPlaying() : false;
    }

    @Override
    public boolean canPause() {
        BasePlayer player = playback;
        return player != null ? player.isPrepared() : false;
    }

    @Override
    public void pausePlayback() {
        BasePlayer player = playback;
        if (player != null) {
            player.release();
        }

    }

    /**
     * Takes focus when isPlayingNow reports true and gives it up otherwise, before loading the url
     * on the delegate.
     */
    public final void playUrl(@NotNull String soundUrl, @NotNull String source) {
        Intrinsics.checkNotNullParameter(soundUrl, StringCrypto.decryptString(""));
        Intrinsics.checkNotNullParameter(source, StringCrypto.decryptString(""));
        if (this.isPlayingNow()) {
            this.requestFocus();
        } else {
            this.abandonFocus();
        }

        this.loadUrl(soundUrl, source);
    }

    @Override
    public void loadUrl(@NotNull String url, @NotNull String cookies) {
        Intrinsics.checkNotNullParameter(url, StringCrypto.decryptString(""));
        Intrinsics.checkNotNullParameter(cookies, StringCrypto.decryptString(""));
        BasePlayer player = playback;
        if (player != null) {
            player.loadUrl(url, cookies);
        }

        this.onUpdated();
    }

    @Override
    public boolean prepareUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, StringCrypto.decryptString(""));
        this.abandonFocus();
        BasePlayer player = playback;
        return player != null ? player.stop(url) : false;
    }

    @Override
    public boolean queueUrl(@NotNull String url) {
        Intrinsics.checkNotNullParameter(url, StringCrypto.decryptString(""));
        this.abandonFocus();
        BasePlayer player = playback;
        return player != null ? player.pause(url) : false;
    }

    @Nullable
    public final Episode getCurrentTrack() {
        Episode item = this.getCurrentItem();
        return item instanceof Episode ? (Episode)item : null;
    }

    @Override
    public boolean hasFocus() {
        BasePlayer player = playback;
        return player != null ? player.shouldPlay() : false;
    }

    @Override
    public boolean isPausedState() {
        BasePlayer player = playback;
        return player != null ? player.isActive() : false;
    }

    @Override
    public int getRepeatMode() {
        BasePlayer player = playback;
        return player != null ? player.getState() : Player.Companion.getSTATE_IDLE();
    }

    @Override
    @Nullable
    public Callback2 getErrorInfo() {
        BasePlayer player = playback;
        return player != null ? player.getErrorInfo() : null;
    }

    @Nullable
    public final BasePlayer getPlayback() {
        return playback;
    }

    @Override
    public boolean isLoaded() {
        BasePlayer player = playback;
        return player != null ? player.isLoaded() : false;
    }

    @Override
    @Nullable
    public Boolean notifyStateChange(boolean isPlaying, int positionMs) {
        BasePlayer player = playback;
        return player != null ? player.isLocked(isPlaying, positionMs) : null;
    }

    @Override
    @Nullable
    public Boolean notifyStateChangeNow(boolean isPlaying, int positionMs) {
        BasePlayer player = playback;
        return player != null ? player.isCompleted(isPlaying, positionMs) : null;
    }

    /**
     * Feeds the manager's own isPausedState and getRepeatMode results into the delegate's isIdle;
     * a missing delegate or a null answer counts as false, and FocusListener relies on this
     * result.
     */
    public final boolean isPlayingNow() {
        BasePlayer player = playback;
        if (player != null) {
            Boolean result = player.isIdle(this.isPausedState(), this.getRepeatMode());
            if (result != null) {
                return result;
            }
        }

        return false;
    }

    @Override
    @Nullable
    public Boolean notifyStateChangeLater(boolean isPlaying, int positionMs) {
        BasePlayer player = playback;
        return player != null ? player.isIdle(isPlaying, positionMs) : null;
    }

    @Override
    public long getPosition() {
        BasePlayer player = playback;
        return player != null ? player.getPosition() : 0L;
    }

    /**
     * Milliseconds from the delegate, or 0 when there is none or it returns null.
     */
    @Override
    public long getDuration() {
        BasePlayer player = playback;
        Long duration = player != null ? player.getDuration() : null;
        long result = 0L;
        Long value = duration;
        if (duration != null) {
            result = duration;
            Episode track;
            long trackDuration;
            // 时长未知时使用曲目自身的时长（秒）
            if (value == -9223372036854775807L) {
                // For the sentinel Long.MIN_VALUE + 1 the current track's duration is converted
                // from seconds, e.g. 90 gives 90000; with no current track the result is 0.
                track = this.getCurrentTrack();
                if (track != null) {
                    trackDuration = track.getDuration();
                } else {
                    trackDuration = 0L;
                }

                result = trackDuration * 1000L;
            }
        }

        return result;
    }

    @Override
    public void seekTo(long millis) {
        BasePlayer player = playback;
        if (player != null) {
            player.seekTo(millis);
        }

    }

    private final void onUpdated() {
    }

    /**
     * True after an onComplete callback reported an item, until clearPendingStart runs.
     */
    public final boolean hasPendingStart() {
        return pendingStart;
    }

    public final void clearPendingStart() {
        pendingStart = false;
    }

    public final void setItemListener(@Nullable PlayerManager.ItemListener listener) {
        itemListener = listener;
    }

    /**
     * Assigned before the static block below runs, as static initializers execute in textual
     * order.
     */
    public static final PlayerManager INSTANCE = new PlayerManager();

    private final void requestFocus() {
        // The AudioManager is fetched lazily from the application context and cached until
        // abandonFocus clears it; a null service throws TypeCastException.
        if (audioManager == null) {
            Object service = AppContext.getContext().getSystemService(StringCrypto.decryptString(""));
            if (service == null) {
                throw new TypeCastException(StringCrypto.decryptString(""));
            }

            audioManager = (AudioManager)service;
        }

        if (audioManager != null) {
            AudioManager manager = audioManager;
            if (manager == null) {
                Intrinsics.throwNpe();
            }

            OnAudioFocusChangeListener listener = focusListener;
            // Requests permanent music-stream focus with the shared focusListener; the grant
            // result is not checked.
            manager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

    }

    private final void abandonFocus() {
        if (audioManager != null) {
            AudioManager manager = audioManager;
            if (manager == null) {
                Intrinsics.throwNpe();
            }

            OnAudioFocusChangeListener listener = focusListener;
            // Abandons with the same listener that was registered, then drops the cached manager
            // so the next request fetches it again.
            manager.abandonAudioFocus(listener);
            audioManager = null;
        }

        // Cleared even when no manager was cached.
        pausedByFocus = false;
    }

    static {
        String TAG = MeditationPlayer.TAG;
        // 创建播放引擎实例
        Object context;
        // The engine is bound to the Application context; the check fails if AppContext returns
        // null.
        Application application = AppContext.getContext();
        Intrinsics.checkNotNull(application, StringCrypto.decryptString(""));
        context = application;

        MeditationPlayer player = new MeditationPlayer((Context) context);
        engine = player;
        // Each engine callback is forwarded as its own EventBus event type wrapping the episode,
        // so subscribers tell callbacks apart by event class.
        engine.setListener((app.download.ipc.MeditationPlayer.PlayerListener) (new MeditationPlayer.PlayerListener() {
            @Override
            public void onStart(@Nullable Episode item) {
                EventBus.getDefault().post(new EpisodeBox(item));
            }


            @Override
            public void onEnd(@Nullable  Episode item) {
                LogUtils.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + item);
                // The boxed value only serves as a null check on item before the counter is
                // incremented.
                if ((item != null ? Integer.valueOf(item.getBufferingTimes()) : null) != null) {
                    item.setBufferingTimes(item.getBufferingTimes() + 1);
                }

                EventBus.getDefault().post(new BufferingEvent(item));
            }

            @Override
            public void onResume(@Nullable Episode item) {
                EventBus.getDefault().post(new EpisodeWrapper(item));
            }


            @Override
            public void onComplete(@Nullable Episode item) {
                if (item != null) {
                    // Marks a pending start only for a non-null item; a null item still posts the
                    // event.
                    PlayerManager.setPendingStart(PlayerManager.INSTANCE, true);
                }

                EventBus.getDefault().post(new EpisodeHolder(item));
            }


            @Override
            public void onPause(@Nullable Episode item) {
                // The item listener is told before the EventBus event is posted.
                PlayerManager.ItemListener listener = PlayerManager.getItemListener(PlayerManager.INSTANCE);
                if (listener != null) {
                    listener.onItemChanged(item);
                }

                EventBus.getDefault().post(new EpisodeCarrier(item));
            }

            @Override
            public void onStateChanged(@Nullable Episode item, boolean isPlaying, int playbackState) {
                EventBus.getDefault().post(new PlaybackSnapshot(item, isPlaying, playbackState));
            }



            @Override
            public void onError(@Nullable Episode item, @NotNull String source, @Nullable String err) {
                Intrinsics.checkNotNullParameter(source, StringCrypto.decryptString(""));
                // Only the item is passed on; source and err are not part of the posted
                // SourceHolder.
                EventBus.getDefault().post(new SourceHolder(item));
            }

            @Override
            public void onStop(@Nullable Episode currentItem) {
                EventBus.getDefault().post(new EpisodeContainer(currentItem));
            }
        }));
        // Installed after the engine exists; requestFocus and abandonFocus pass this same listener
        // to AudioManager.
        focusListener = (OnAudioFocusChangeListener) FocusListener.INSTANCE;
    }


}
