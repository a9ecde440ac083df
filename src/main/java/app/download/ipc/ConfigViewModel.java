/*
 * Holds a mode, a name and an extra string for one tracked entry. The constructor reads the mode
 * from the callback that LaunchManager.getCallback returns, so that callback must be registered
 * before any instance is built; name and extra stay null until their setters run.
 */
package app.download.ipc;

import android.support.annotation.Nullable;

public final class ConfigViewModel extends BaseTrackEvent {
    @Nullable
    private EventType2.ActionType mode;
    @Nullable
    private String name;

    public ConfigViewModel() {
        AnalyticsHostCallback callback = LaunchManager.getCallback();
        // The callback is checked before callback.getMode is called on it.
        Preconditions2.requireNonNullValue(callback, Aes.decrypt(""));
        setMode(callback.getMode());
    }

    @Nullable
    public final EventType2.ActionType getMode() {
        return mode;
    }

    public final void setMode(@Nullable EventType2.ActionType actionType) {
        mode = actionType;
    }

    public final void setName(@Nullable String str) {
        name = str;
    }

    @Nullable
    public final String getName() {
        return name;
    }

    @Nullable
    private String extra;

    /** What goes with the entry (the notification's content, the popup's name). */
    public final void setExtra(@Nullable String value) {
        extra = value;
    }

    @Nullable
    public final String getExtra() {
        return extra;
    }
}
