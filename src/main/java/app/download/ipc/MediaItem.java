/*
 * Abstract base for a playable item that keeps its source, a playing flag, a buffering counter and
 * two wall-clock timestamps for measuring startup delay and play time. onBeginToPlay clears both
 * stamps and records the begin time, onPlayStarted records the first start after that, and the
 * duration getters derive elapsed milliseconds from the two stamps. A stamp of zero means not
 * recorded. The stamps are volatile, and the timing methods other than the plain getters, setters
 * and isPlayStarted are synchronized on the item.
 */
package app.download.ipc;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import android.support.annotation.Nullable;

public abstract class MediaItem {


    @NotNull
    public static final String TAG = StringCrypto.decryptString("");




    private boolean isPlaying;




    /**
     * Incremented by PlayerManager's onEnd engine callback each time the engine reports that
     * callback for this item.
     */
    private int bufferingTimes;


    /**
     * Zero means not yet begun; hasBegun and getDurationToPlay test for a positive value.
     */
    private volatile long beginToPlayTime;

    private volatile long playStartedTime;

    public abstract @Nullable String getLogoUrl();


    public abstract @Nullable String getDisplayName();




    public static final Factory Companion = new Factory((DefaultConstructorMarker)null);

    @Nullable
    public String getSource() {
        return this.source;
    }

    public void setSource(@Nullable String v) {
        this.source = v;
    }

    public boolean isPlaying() {
        return this.isPlaying;
    }

    public void setPlaying(boolean v) {
        this.isPlaying = v;
    }

    public abstract boolean isValid();

    public final long getBeginToPlayTime() {
        return this.beginToPlayTime;
    }

    public final void setBeginToPlayTime(long v) {
        this.beginToPlayTime = v;
    }

    public final long getPlayStartedTime() {
        return this.playStartedTime;
    }

    public final void setPlayStartedTime(long v) {
        this.playStartedTime = v;
    }

    public int getBufferingTimes() {
        return this.bufferingTimes;
    }

    public void setBufferingTimes(int v) {
        this.bufferingTimes = v;
    }

    public final synchronized void resetRecordTime() {
        this.beginToPlayTime = 0L;
        this.playStartedTime = 0L;
        LogUtils2.info(TAG, StringCrypto.decryptString(""));
    }

    public final synchronized void onBeginToPlay() {
        // Resetting first also clears playStartedTime, so the following onPlayStarted records a
        // fresh start for this attempt.
        resetRecordTime();
        this.beginToPlayTime = System.currentTimeMillis();
        LogUtils2.info(TAG, StringCrypto.decryptString(""));
    }

    public final synchronized boolean hasBegun() {
        return this.beginToPlayTime > 0L;
    }

    public final synchronized void onPlayStarted() {
        // Only the first call after a reset records a stamp; later calls keep the earlier time.
        if (this.playStartedTime <= 0L) {
            this.playStartedTime = System.currentTimeMillis();
            LogUtils2.info(TAG, StringCrypto.decryptString(""));
        }

    }

    public final boolean isPlayStarted() {
        return this.playStartedTime > 0L;
    }

    public final synchronized long getDurationToPlay() {
        // With both stamps set it returns their difference, e.g. begin 1000 and started 1600 give
        // 600; with only the begin stamp set it returns the time elapsed since then; with no begin
        // stamp it returns 0.
        return this.beginToPlayTime <= 0L || this.playStartedTime <= 0L ? (1L <= this.playStartedTime && this.playStartedTime <= this.beginToPlayTime - 1L ? 0L : (this.beginToPlayTime > 0L ? System.currentTimeMillis() - this.beginToPlayTime : 0L)) : this.playStartedTime - this.beginToPlayTime;
    }

    public final synchronized long getDurationPlaying() {
        // Zero until onPlayStarted has run; afterwards the milliseconds since playback started.
        return this.playStartedTime <= 0L ? 0L : System.currentTimeMillis() - this.playStartedTime;
    }

    @Nullable
    private String source = "";

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
