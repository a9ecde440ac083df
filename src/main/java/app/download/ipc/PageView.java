/*
 * Holds one page-view tracking event. The constructor tags it PAGE, takes the screen name from the
 * host callback and stamps two start times. Callers then fill in page type, id, view time and
 * reference time through plain setters.
 */
package app.download.ipc;

import android.os.SystemClock;
import android.support.annotation.Nullable;

public final class PageView extends BaseTrackEvent {
    private long viewTime;
    @Nullable
    private EventType2.MediaType2 pageType;
    @Nullable
    private String screenName;
    @Nullable
    private String pageId;
    private long referenceTime;
    private long lastTime;
    private long elapsedStart;

    public PageView() {
        setType(EventType2.PAGE);
        // A host callback must be registered with LaunchManager before any PageView is built; it
        // is checked non-null before getScreenName is called on it.
        AnalyticsHostCallback auto = LaunchManager.getCallback();
        Checks.checkValueNotNull(auto, StringCrypto.decryptString(""));
        setScreenName(auto.getScreenName());
        // lastTime starts at the base event's timestamp, while elapsedStart uses the monotonic
        // boot clock, which does not jump when the wall clock is changed, so elapsed durations can
        // be measured against it.
        this.lastTime = getTimestamp();
        this.elapsedStart = SystemClock.elapsedRealtime();
    }

    public final long getViewTime() {
        return this.viewTime;
    }

    public final void setViewTime(long viewTime) {
        this.viewTime = viewTime;
    }

    public final void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public final long getLastTime() {
        return this.lastTime;
    }

    public final void setPageType(@Nullable EventType2.MediaType2 mediaType) {
        this.pageType = mediaType;
    }

    @Nullable
    public final EventType2.MediaType2 getPageType() {
        return this.pageType;
    }

    public final void setScreenName(@Nullable String screenName) {
        this.screenName = screenName;
    }

    @Nullable
    public final String getScreenName() {
        return this.screenName;
    }

    @Nullable
    public final String getPageId() {
        return this.pageId;
    }

    public final void setPageId(@Nullable String pageId) {
        this.pageId = pageId;
    }

    public final void setReferenceTime(long referenceTime) {
        this.referenceTime = referenceTime;
    }

    public final long getReferenceTime() {
        return this.referenceTime;
    }

    public final void setElapsedStart(long elapsedStart) {
        this.elapsedStart = elapsedStart;
    }

    public final long getElapsedStart() {
        return this.elapsedStart;
    }
}
