/*
 * Holds the fields of an ad tracking event. The constructor sets the event type to AD and copies
 * the category from the host callback returned by LaunchManager, so an instance already has both
 * before its ad type, name and target are set. EventBuilderKt.buildAdEvent later reads these
 * fields into a TrackEvent.
 */
package app.download.ipc;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.Nullable;

/**
 * 广告事件
 */
public final class AdEvent extends BaseTrackEvent {

    @Nullable
    private EventType2.AdCategory adType;
    @Nullable
    private String adName;
    @Nullable
    private String adTarget;

    public AdEvent() {
        setType(EventType2.AD);
        AnalyticsHostCallback callback = LaunchManager.getCallback();
        // Throws if no callback is returned, before any category is read.
        Intrinsics.checkNotNullExpressionValue(callback, StringCrypto.decryptString(""));
        setCategory(callback.getCategory());
    }

    @Nullable
    public EventType2.AdCategory getAdType() {
        return this.adType;
    }

    public void setAdType(@Nullable EventType2.AdCategory adCategory) {
        this.adType = adCategory;
    }

    public void setAdName(@Nullable String str) {
        this.adName = str;
    }

    @Nullable
    public String getAdName() {
        return this.adName;
    }

    @Nullable
    public String getAdTarget() {
        return this.adTarget;
    }

    public void setAdTarget(@Nullable String str) {
        this.adTarget = str;
    }
}
