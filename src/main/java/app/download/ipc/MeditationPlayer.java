/*
 * Plays meditation episodes on top of BasePlayer, keeping one current episode and using a
 * StationInfoRequest as its play queue to fetch sources. playEpisode makes an episode current,
 * pauses the controller and, for a valid episode, loads sources asynchronously, applying them only
 * if that episode is still current when they arrive. reset installs a controller listener that
 * turns each controller event into a PlayerListener callback carrying the current episode,
 * reporting some events to PlaybackReporter. Episode changes, stop and pause also report the
 * current episode, and release detaches the controller listener and clears the episode.
 */
package app.download.ipc;

import android.content.Context;

import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class MeditationPlayer extends BasePlayer {

    @NonNull
    public static final String TAG = Crypto.decrypt("");

    public static final Companion companion = new Companion(null);

    /**
     * Shared by every playEpisode call, which overwrites its media id each time; BasePlayer pauses
     * it in stop and pause, and hasQueue reads it.
     */
    private final StationInfoRequest queue = new StationInfoRequest();

    @Nullable
    private PlayerListener listener;

    /**
     * Null until setEpisode and again after clearEpisode or release; compared with equals, so
     * another object with the same media_id counts as the same episode.
     */
    private Episode currentEpisode;


    public final void setListener(@Nullable PlayerListener playerListener) {
        this.listener = playerListener;
    }

    @Nullable
    public final PlayerListener getListener() {
        return this.listener;
    }


    public MeditationPlayer(@NonNull Context context) {
        super(context);
        Intrinsics.checkNotNull(context, Crypto.decrypt(""));
    }

    @Override
    public void reset() {
        // super.reset runs first, then this listener is put on the controller; until reset is
        // called no controller event reaches this player's listener.
        super.reset();
        getController().setListener(new Player.PlayerListener() {
            @Override
            public void onInfo(@NonNull String type, @Nullable String streamId) {
                Intrinsics.checkNotNull(type, Crypto.decrypt(""));
                LogUtils2.error(Crypto.decrypt(""), Crypto.decrypt(""));
                PlaybackReporter.Companion companion = PlaybackReporter.COMPANION;
                Episode currentEpisode = MeditationPlayer.this.currentEpisode;
                // Reports the current episode, which may be null, before the listener sees the
                // event as onError with the stream id.
                companion.report(currentEpisode, Crypto.decrypt(""));
                PlayerListener listener = MeditationPlayer.this.getListener();
                if (listener != null) {
                    listener.onError(MeditationPlayer.this.currentEpisode, Crypto.decrypt(""), streamId);
                }
            }

            @Override
            public void onStart() {
                LogUtils2.info(Crypto.decrypt(""), Crypto.decrypt(""));
                PlayerListener listener = MeditationPlayer.this.getListener();
                if (listener != null) {
                    // Controller onStart maps to listener onResume, and onStop below maps to
                    // onComplete; the names differ between the two interfaces.
                    listener.onResume(MeditationPlayer.this.currentEpisode);
                }
            }

            @Override
            public void onStop() {
                LogUtils2.info(Crypto.decrypt(""), Crypto.decrypt(""));
                PlayerListener listener = MeditationPlayer.this.getListener();
                if (listener != null) {
                    listener.onComplete(MeditationPlayer.this.currentEpisode);
                }
            }

            @Override
            public void onPause() {
                LogUtils2.info(Crypto.decrypt(""), Crypto.decrypt(""));
                PlayerListener listener = MeditationPlayer.this.getListener();
                if (listener != null) {
                    listener.onPause(MeditationPlayer.this.currentEpisode);
                }
            }

            @Override
            public void onComplete() {
                LogUtils2.error(Crypto.decrypt(""), Crypto.decrypt(""));
                PlaybackReporter.Companion companion = PlaybackReporter.COMPANION;
                Episode currentEpisode = MeditationPlayer.this.currentEpisode;
                // Controller onComplete is reported first and then reaches the listener as onStop.
                companion.report(currentEpisode, Crypto.decrypt(""));
                PlayerListener listener = MeditationPlayer.this.getListener();
                if (listener != null) {
                    listener.onStop(MeditationPlayer.this.currentEpisode);
                }
            }

            @Override
            public void onStateChanged(boolean playWhenReady, int playbackState) {
                Episode episode = MeditationPlayer.this.currentEpisode;
                // Marks playback started once per episode: only when the controller's isPaused()
                // is true and the episode has not been marked yet.
                if (episode != null && MeditationPlayer.this.getController().isPaused() && !episode.isPlayStarted()) {
                    episode.onPlayStarted();
                }
                LogUtils2.info(Crypto.decrypt(""), Crypto.decrypt("") + playWhenReady + Crypto.decrypt("") + playbackState);
                PlayerListener listener = MeditationPlayer.this.getListener();
                if (listener != null) {
                    listener.onStateChanged(MeditationPlayer.this.currentEpisode, playWhenReady, playbackState);
                }
            }
        });
    }

    @Override
    public boolean setEpisode(@NonNull Episode episode) {
        Intrinsics.checkNotNull(episode, Crypto.decrypt(""));
        // Equality is by media_id, so a repeat request for the current id returns false and
        // changes nothing.
        if (Intrinsics.areEqual(episode, this.currentEpisode)) {
            return false;
        }
        // The outgoing episode is reported before it is replaced; no report is made when nothing
        // was current.
        if (this.currentEpisode != null) {
            PlaybackReporter.Companion companion = PlaybackReporter.COMPANION;
            Episode currentEpisode = this.currentEpisode;
            companion.report(currentEpisode, Crypto.decrypt(""));
        }
        this.currentEpisode = episode;
        PlayerListener listener = this.listener;
        if (listener != null) {
            // Listener onStart means the current episode changed; clearEpisode sends it with null.
            listener.onStart(episode);
        }
        LogUtils2.info(TAG, Crypto.decrypt("") + episode.getEpisode_name());
        return true;
    }

    public final void clearEpisode() {
        // Nothing current means nothing to report and no callback.
        if (this.currentEpisode == null) {
            return;
        }
        PlaybackReporter.Companion companion = PlaybackReporter.COMPANION;
        Episode currentEpisode = this.currentEpisode;
        companion.report(currentEpisode, Crypto.decrypt(""));
        this.currentEpisode = null;
        PlayerListener listener = this.listener;
        if (listener != null) {
            listener.onStart(null);
        }
    }

    @Override
    @Nullable
    public Episode getEpisode() {
        return this.currentEpisode;
    }

    @Override
    public void playEpisode(@NonNull Episode episode) {
        Intrinsics.checkNotNull(episode, Crypto.decrypt(""));
        // A false return means the episode is already current, so repeating the call does not
        // restart loading.
        if (!setEpisode(episode)) {
            return;
        }
        getController().pause();
        // isValid needs a positive media_id; an invalid episode stays current but gets no sources.
        if (!episode.isValid()) {
            LogUtils2.error(TAG, Crypto.decrypt(""));
        } else {
            PlayerListener it = this.listener;
            if (it != null) {
                it.onEnd(episode);
            }
            this.queue.setMediaId(episode.getMedia_id());
            // Applies the loaded sources only if the episode is still the current one.
            final class SourcesLoadedCallback extends Lambda implements Function1 {
                /**
                 * The episode this request was made for. Example: play id 5, then id 7 before 5's
                 * sources return; the callback for 5 sees 7 as current and drops its list.
                 */
                final Episode data;

                @Override
                public Object invoke(Object o) {
                    // Bridges the untyped Function1 call to the typed overload and returns Unit as
                    // Kotlin expects.
                    invoke((List) o);
                    return Unit.INSTANCE;
                }

                public final void invoke(@Nullable List<String> list) {
                    // data is never null here, and release sets currentEpisode to null, so results
                    // arriving after release are dropped as well.
                    if (!Intrinsics.areEqual(data, MeditationPlayer.this.currentEpisode)) {
                        return;
                    }
                    LogUtils2.error(Crypto.decrypt(""), Crypto.decrypt("") + list);
                    Player player = MeditationPlayer.this.getController();
                    List sources;
                    // A null list becomes an empty one; otherwise toList builds a new list, so
                    // later changes to the incoming list do not reach the player.
                    if (list == null || (sources = CollectionsKt.toList((Iterable) list)) == null) {
                        sources = CollectionsKt.emptyList();
                    }
                    player.setSources(sources);
                }

                SourcesLoadedCallback(Episode requested) {
                    super(1);
                    data = requested;
                }
            }
            this.queue.execute(new SourcesLoadedCallback(episode));
        }
    }

    @Override
    public void playUrl(@NonNull String url, @NonNull String source) {
        Intrinsics.checkNotNull(url, Crypto.decrypt(""));
        Intrinsics.checkNotNull(source, Crypto.decrypt(""));
        // Three paths keyed on the controller: not seekable re-runs playEpisode with the new
        // source, ended reports and calls isLooping, otherwise the source is recorded and looping
        // is switched on.
        if (!getController().isSeekable()) {
            Episode episode = this.currentEpisode;
            if (episode != null) {
                // Clearing first keeps setEpisode from treating this as a repeat; otherwise
                // playEpisode would return early and load nothing. No outgoing report is made,
                // since the field is already null.
                this.currentEpisode = null;
                episode.onBeginToPlay();
                episode.setSource(source);
                playEpisode(episode);
            }
        } else if (getController().isEnded()) {
            PlaybackReporter.Companion companion = PlaybackReporter.COMPANION;
            Episode currentEpisode = this.currentEpisode;
            // PlaybackReporter gets the url, while StatsReporter4 below gets the media id and
            // source.
            companion.report(currentEpisode, url);
            if (this.currentEpisode != null) {
                StatsReporter4 statsReporter4 = StatsReporter4.INSTANCE;
                Episode currentEpisode2 = this.currentEpisode;
                if (currentEpisode2 == null) {
                    Intrinsics.throwNpe();
                }
                statsReporter4.report(currentEpisode2.getMedia_id(), source);
            }
            getController().isLooping();
        } else {
            Episode currentEpisode3 = this.currentEpisode;
            if (currentEpisode3 != null) {
                currentEpisode3.onBeginToPlay();
            }
            Episode currentEpisode4 = this.currentEpisode;
            if (currentEpisode4 != null) {
                currentEpisode4.setSource(source);
            }
            getController().setLooping(true);
        }
    }

    @Override
    @NonNull
    public JsonRequest getPlayQueue() {
        return this.queue;
    }

    @Override
    public boolean hasQueue() {
        // Feeds BasePlayer.isLocked, where a non-empty queue makes every state count as locked.
        return this.queue.hasContent();
    }

    @Override
    @NonNull
    public Callback2 getPlayerType() {
        return Callback2.MEDITATION_PLAYER;
    }


    @Override
    public boolean stop(@NonNull String url) {
        Intrinsics.checkNotNull(url, Crypto.decrypt(""));
        PlaybackReporter.Companion companion = PlaybackReporter.COMPANION;
        Episode currentEpisode = this.currentEpisode;
        // Reports the current episode, possibly null, with url before BasePlayer pauses the queue
        // and checks the controller.
        companion.report(currentEpisode, url);
        return super.stop(url);
    }

    @Override
    public boolean pause(@NonNull String url) {
        Intrinsics.checkNotNull(url, Crypto.decrypt(""));
        PlaybackReporter.Companion companion = PlaybackReporter.COMPANION;
        Episode currentEpisode = this.currentEpisode;
        // Same report as stop, made before BasePlayer's pause logic decides the return value.
        companion.report(currentEpisode, url);
        return super.pause(url);
    }

    @Override
    public void release() {
        super.release();
        // After super.release the queue is paused and the controller listener removed, so later
        // controller events are not forwarded; clearEpisode then reports and sends onStart(null).
        this.queue.pause();
        getController().setListener(null);
        clearEpisode();
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Always returns true once the episode passes the null check.
         */
        public final boolean validate(@NonNull Episode episode) {
            Intrinsics.checkNotNull(episode, Crypto.decrypt(""));
            return true;
        }
    }


    /**
     * Each callback gets the episode current at that moment, possibly null. onStart marks a change
     * of current episode, onEnd a valid episode starting its source load, onError a controller
     * info event with its stream id; the rest mirror controller events under other names.
     */
    public interface PlayerListener {

        void onStart(@Nullable Episode episode);

        void onEnd(@Nullable Episode episode);

        void onPause(@Nullable Episode episode);

        void onResume(@Nullable Episode episode);

        void onStop(@Nullable Episode episode);

        void onComplete(@Nullable Episode episode);

        void onError(@Nullable Episode episode, @NonNull String str, @Nullable String str2);

        void onStateChanged(@Nullable Episode episode, boolean z, int i);
    }
}
