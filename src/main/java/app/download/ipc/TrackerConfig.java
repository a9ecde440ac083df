package app.download.ipc;

/**
 * Event tracking parameters with category, value, name and label.
 */
public final class TrackerConfig extends TrackEvent2 {
    @Nullable2 private EventType2.ActionType category2;
    @Nullable2 private String name2;
    @Nullable2 private String value;
    @Nullable2 private String label2;

    public TrackerConfig() {
        setType(EventType2.EVENT);
        this.value = LaunchManager.getCallback().getValue();
    }

    @Nullable2 public final EventType2.ActionType getCategory2() {
        return this.category2;
    }

    public final void setCategory(@Nullable2 EventType2.ActionType actionType) {
        this.category2 = actionType;
    }

    public final void setValue(@Nullable2 String value) {
        this.value = value;
    }

    @Nullable2 public final String getValue() {
        return this.value;
    }

    /**
     * @return the custom event name.
     */
    @Nullable2 public final String getName2() {
        return this.name2;
    }

    /**
     * Updates the custom event name.
     */
    public final void setName2(@Nullable2 String name) {
        this.name2 = name;
    }

    /**
     * Updates the custom event label
     */
    public final void setLabel2(@Nullable2 String label) {
        this.label2 = label;
    }

    @Nullable2 public final String getLabel2() {
        return this.label2;
    }
}
