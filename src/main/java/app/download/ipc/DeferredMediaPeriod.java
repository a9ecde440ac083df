/*
 * Wraps a MediaPeriod that is created only after construction, so the player can call prepare
 * before the real period exists. prepare and createPeriod may come in either order: whichever runs
 * second starts the inner period's prepare with this wrapper as callback. The inner onPrepared and
 * onContinueLoadingRequested are then passed upward with the wrapper as source. Most other
 * MediaPeriod calls go straight to the inner period and so need createPeriod to have run. A
 * PrepareErrorListener, when set, turns prepare errors into a single report instead of an
 * exception.
 */
package app.download.ipc;

import android.support.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;

public final class DeferredMediaPeriod implements MediaPeriod, MediaPeriod.MediaPeriodCallback {
    private MediaPeriodCallback callback;
    private boolean errorReported;
    private long initialPositionOverrideUs;
    private MediaPeriod mediaPeriod;
    public final MediaSource mediaSource;
    private long preparePositionUs;
    private final Allocator allocator;
    public final MediaSource.MediaSourceCaller id;
    @Nullable
    private PrepareErrorListener prepareErrorListener;

    public DeferredMediaPeriod(MediaSource mediaSource, MediaSource.MediaSourceCaller id, Allocator allocator) {
        this.id = id;
        this.allocator = allocator;
        this.mediaSource = mediaSource;
        this.initialPositionOverrideUs = C.TIME_UNSET;
    }

    public void setPrepareErrorListener(PrepareErrorListener listener) {
        this.prepareErrorListener = listener;
    }

    /**
     * Takes effect only while preparePositionUs is still 0 and the new value is non-zero. For
     * example, 5000000 sets both fields, and any later call is ignored because preparePositionUs
     * is no longer 0.
     */
    public void setInitialPositionUs(long j) {
        if (this.preparePositionUs != 0 || j == 0) {
            return;
        }
        this.initialPositionOverrideUs = j;
        this.preparePositionUs = j;
    }

    public void createPeriod() {
        // If prepare already ran, the stored callback and position start preparing the new period
        // right away.
        this.mediaPeriod = this.mediaSource.createPeriod(this.id, this.allocator);
        if (this.callback != null) {
            this.mediaPeriod.prepare(this, this.preparePositionUs);
        }
    }

    public void releasePeriod() {
        if (this.mediaPeriod != null) {
            this.mediaSource.releasePeriod(this.mediaPeriod);
        }
    }

    @Override
    public void prepare(MediaPeriodCallback mediaPeriodCallback, long positionUs) {
        this.callback = mediaPeriodCallback;
        this.preparePositionUs = positionUs;
        if (this.mediaPeriod != null) {
            this.mediaPeriod.prepare(this, this.preparePositionUs);
        }
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        try {
            if (this.mediaPeriod != null) {
                this.mediaPeriod.maybeThrowPrepareError();
            } else {
                this.mediaSource.maybeThrowSourceInfoRefreshError();
            }
        } catch (IOException e) {
            // Without a listener the error propagates to the caller as usual.
            if (this.prepareErrorListener == null) {
                throw e;
            }
            // Only the first error is reported; later ones are swallowed without notice.
            if (!this.errorReported) {
                this.errorReported = true;
                this.prepareErrorListener.onPrepareError(this.id, e);
            }
        }
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return this.mediaPeriod.getTrackGroups();
    }

    @Override
    public long selectTracks(TrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
        // The override is used once. After setInitialPositionUs(5000000), a first selectTracks at
        // 0 passes 5000000 on and resets the override, so later calls at 0 pass 0.
        if (this.initialPositionOverrideUs != C.TIME_UNSET && positionUs == 0) {
            positionUs = this.initialPositionOverrideUs;
            this.initialPositionOverrideUs = C.TIME_UNSET;
        }
        return this.mediaPeriod.selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        this.mediaPeriod.discardBuffer(positionUs, toKeyframe);
    }

    @Override
    public long getBufferedPositionUs() {
        return this.mediaPeriod.getBufferedPositionUs();
    }

    @Override
    public long getNextLoadPositionUs() {
        return this.mediaPeriod.getNextLoadPositionUs();
    }

    @Override
    public long seekToUs(long positionUs) {
        return this.mediaPeriod.seekToUs(positionUs);
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return this.mediaPeriod.getAdjustedSeekPositionUs(positionUs, seekParameters);
    }

    @Override
    public long readDiscontinuity() {
        return this.mediaPeriod.readDiscontinuity();
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        this.mediaPeriod.reevaluateBuffer(positionUs);
    }

    @Override
    public boolean continueLoading(long positionUs) {
        // Returns false instead of failing when the inner period has not been created yet.
        return this.mediaPeriod != null && this.mediaPeriod.continueLoading(positionUs);
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod source) {
        // Passes this wrapper rather than the inner source, so the player only ever sees the
        // wrapper.
        this.callback.onContinueLoadingRequested(this);
    }

    @Override
    public void onPrepared(MediaPeriod mediaPeriod) {
        this.callback.onPrepared(this);
    }

    /**
     * Receives the caller id of the failing period and the first IOException its prepare hit.
     */
    public interface PrepareErrorListener {
        void onPrepareError(MediaSource.MediaSourceCaller caller, IOException e);
    }
}
