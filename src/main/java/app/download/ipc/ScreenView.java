/*
 * Tracking event for an action on a screen. The constructor fills the screen name from the
 * LaunchManager host callback, and the action type is set afterward.
 */
package app.download.ipc;

import android.support.annotation.Nullable;

public final class ScreenView extends BaseTrackEvent {
    @Nullable
    private EventType2.ActionType actionType;
    @Nullable
    private String screenName;

    public ScreenView() {
        AnalyticsHostCallback auto = LaunchManager.getCallback();
        // Building a ScreenView needs a registered host callback, which is checked non-null before
        // use.
        Checks.checkValueNotNull(auto, StringCrypto.decryptString(""));
        setScreenName(auto.getScreenName());
    }

    @Nullable
    public final EventType2.ActionType getActionType() {
        return this.actionType;
    }

    public final void setActionType(@Nullable EventType2.ActionType type) {
        this.actionType = type;
    }

    public final void setScreenName(@Nullable String screenName) {
        this.screenName = screenName;
    }

    @Nullable
    public final String getScreenName() {
        return this.screenName;
    }
}
