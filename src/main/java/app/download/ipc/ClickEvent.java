package app.download.ipc;

import kotlin.jvm.internal.Intrinsics;

public final class ClickEvent extends TrackEvent2 {

    @Nullable2
    private String elementId;
    @Nullable2
    private String elementName;
    @Nullable2
    private EventType2.ActionType action;

    public ClickEvent() {
        setType(EventType2.EVENT);
        AnalyticsHostCallback callback = LaunchManager.getCallback();
        Intrinsics.checkNotNullExpressionValue(callback, StringCrypto.decryptString(""));
        setCategory(callback.getCategory());
        this.action = EventType2.ActionType.CLICK;
    }

    @Nullable2
    public EventType2.ActionType getAction() {
        return this.action;
    }

    public void setAction(@Nullable2 EventType2.ActionType actionType) {
        this.action = actionType;
    }

    public void setElementName(@Nullable2 String str) {
        this.elementName = str;
    }

    @Nullable2
    public String getElementName() {
        return this.elementName;
    }

    @Nullable2
    public String getElementId() {
        return this.elementId;
    }

    public void setElementId(@Nullable2 String str) {
        this.elementId = str;
    }
}
