package app.download.ipc;

public final class ConfigViewModel extends TrackEvent2 {
    @Nullable2
    private EventType2.ActionType mode;
    @Nullable2
    private String name;

    public ConfigViewModel() {
        AnalyticsHostCallback callback = LaunchManager.getCallback();
        Preconditions2.requireNonNullValue(callback, Aes.decrypt(""));
        setMode(callback.getMode());
    }

    @Nullable2
    public final EventType2.ActionType getMode() {
        return mode;
    }

    public final void setMode(@Nullable2 EventType2.ActionType actionType) {
        mode = actionType;
    }

    public final void setName(@Nullable2 String str) {
        name = str;
    }

    @Nullable2
    public final String getName() {
        return name;
    }

    @Nullable2
    private String extra;

    /** What goes with the entry (the notification's content, the popup's name). */
    public final void setExtra(@Nullable2 String value) {
        extra = value;
    }

    @Nullable2
    public final String getExtra() {
        return extra;
    }
}
