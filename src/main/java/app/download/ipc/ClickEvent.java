/*
 * Holds a click tracking event. The constructor sets type EVENT, takes the category from the host
 * callback held by LaunchManager and defaults the action to CLICK, so setAction is needed only for
 * other actions. EventBuilderKt.buildClickEvent copies the element id and name into a
 * ClickEventRecord.
 */
package app.download.ipc;

import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.Nullable;

public final class ClickEvent extends BaseTrackEvent {

    @Nullable
    private String elementId;
    @Nullable
    private String elementName;
    @Nullable
    private EventType2.ActionType action;

    public ClickEvent() {
        setType(EventType2.EVENT);
        AnalyticsHostCallback callback = LaunchManager.getCallback();
        // Throws if no callback is returned, so no event is built without a category source.
        Intrinsics.checkNotNullExpressionValue(callback, StringCrypto.decryptString(""));
        setCategory(callback.getCategory());
        this.action = EventType2.ActionType.CLICK;
    }

    @Nullable
    public EventType2.ActionType getAction() {
        return this.action;
    }

    public void setAction(@Nullable EventType2.ActionType actionType) {
        this.action = actionType;
    }

    public void setElementName(@Nullable String str) {
        this.elementName = str;
    }

    @Nullable
    public String getElementName() {
        return this.elementName;
    }

    @Nullable
    public String getElementId() {
        return this.elementId;
    }

    public void setElementId(@Nullable String str) {
        this.elementId = str;
    }
}
