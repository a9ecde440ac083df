package app.download.ipc;

import kotlin.jvm.internal.Intrinsics;

/**
 * 广告事件
 */
public final class AdEvent extends TrackEvent2 {

    @Nullable2
    private EventType2.AdCategory adType;
    @Nullable2
    private String adName;
    @Nullable2
    private String adTarget;

    public AdEvent() {
        setType(EventType2.AD);
        AnalyticsHostCallback callback = LaunchManager.getCallback();
        Intrinsics.checkNotNullExpressionValue(callback, StringCrypto.decryptString(""));
        setCategory(callback.getCategory());
    }

    @Nullable2
    public EventType2.AdCategory getAdType() {
        return this.adType;
    }

    public void setAdType(@Nullable2 EventType2.AdCategory adCategory) {
        this.adType = adCategory;
    }

    public void setAdName(@Nullable2 String str) {
        this.adName = str;
    }

    @Nullable2
    public String getAdName() {
        return this.adName;
    }

    @Nullable2
    public String getAdTarget() {
        return this.adTarget;
    }

    public void setAdTarget(@Nullable2 String str) {
        this.adTarget = str;
    }
}
