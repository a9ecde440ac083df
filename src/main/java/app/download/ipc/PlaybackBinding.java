/*
 * Pairs a required Episode with an optional BasePlayer in an immutable object, so both can be
 * passed together.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackBinding {
    @NonNull
    private final Episode episode;
    @Nullable
    private final BasePlayer player;

    public PlaybackBinding(@NonNull Episode episode, @Nullable BasePlayer basePlayer) {
        // Rejects a null episode at construction, which keeps getEpisode non-null for the object's
        // whole life.
        Intrinsics.checkNotNull(episode, Crypto.decrypt("AQNMVA=="));
        this.episode = episode;
        this.player = basePlayer;
    }

    @NonNull
    public final Episode getEpisode() {
        return this.episode;
    }

    @Nullable
    public final BasePlayer getPlayer() {
        return this.player;
    }
}
