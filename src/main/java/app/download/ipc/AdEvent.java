package app.download.ipc;

/**
 * 广告事件
 */
public final class AdEvent extends TrackEvent2 {

    @nml
    private EventType2.AdCategory adType;
    @nml
    private String adName;
    @nml
    private String adTarget;

    public AdEvent() {
        setType(EventType2.AD);
        Callback4 callback = LaunchManager.getCallback();
        kis.cco(callback, StringCrypto.decryptString(""));
        setCategory(callback.getCategory());
    }

    @nml
    public EventType2.AdCategory getAdType() {
        return this.adType;
    }

    public void setAdType(@nml EventType2.AdCategory adCategory) {
        this.adType = adCategory;
    }

    public void setAdName(@nml String str) {
        this.adName = str;
    }

    @nml
    public String getAdName() {
        return this.adName;
    }

    @nml
    public String getAdTarget() {
        return this.adTarget;
    }

    public void setAdTarget(@nml String str) {
        this.adTarget = str;
    }
}
