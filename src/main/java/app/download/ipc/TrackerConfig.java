/*
 * Tracking parameters on top of BaseTrackEvent: an action-type category, a name, a value and a
 * label, all nullable and settable after construction. Construction sets the type to
 * EventType2.EVENT and seeds value from the LaunchManager callback; setValue may replace that
 * value later.
 */
package app.download.ipc;

import android.support.annotation.Nullable;

/**
 * Event tracking parameters with category, value, name and label.
 */
public final class TrackerConfig extends BaseTrackEvent {
    @Nullable private EventType2.ActionType category2;
    @Nullable private String name2;
    @Nullable private String value;
    @Nullable private String label2;

    /**
     * The value is read once, here, from LaunchManager.getCallback(); later changes to what that
     * callback returns are not seen.
     */
    public TrackerConfig() {
        setType(EventType2.EVENT);
        this.value = LaunchManager.getCallback().getValue();
    }

    @Nullable public final EventType2.ActionType getCategory2() {
        return this.category2;
    }

    /**
     * Writes the field that getCategory2 reads.
     */
    public final void setCategory(@Nullable EventType2.ActionType actionType) {
        this.category2 = actionType;
    }

    public final void setValue(@Nullable String value) {
        this.value = value;
    }

    @Nullable public final String getValue() {
        return this.value;
    }

    /**
     * @return the custom event name.
     */
    @Nullable public final String getName2() {
        return this.name2;
    }

    /**
     * Updates the custom event name.
     */
    public final void setName2(@Nullable String name) {
        this.name2 = name;
    }

    /**
     * Updates the custom event label
     */
    public final void setLabel2(@Nullable String label) {
        this.label2 = label;
    }

    @Nullable public final String getLabel2() {
        return this.label2;
    }
}
