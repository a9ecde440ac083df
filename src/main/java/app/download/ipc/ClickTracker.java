/*
 * Turns each kind of click into an event model and appends it to SessionTracker. Each event gets a
 * new label from IdGenerator, except custom clicks, which use the caller's label when one is
 * given.
 */
package app.download.ipc;

/**
 * {@link ClickTracker} tracks click events.
 */

public final class ClickTracker implements ClickListener {

    @Override
    public void onPushClick(String messageId) {
        // The push message id becomes the event name.
        ConfigViewModel clickModel = new ConfigViewModel();
        clickModel.setLabel(IdGenerator.generateId());
        clickModel.setName(messageId);
        clickModel.setMode(EventType2.ActionType.PUSH_CLICK);
        SessionTracker.Companion.append(clickModel);
    }

    @Override
    public void onNotificationClick(String name, String extra, boolean flag) {
        ConfigViewModel clickModel = new ConfigViewModel();
        clickModel.setLabel(IdGenerator.generateId());
        // The name and extra strings are copied to the event unchanged.
        clickModel.setName(name);
        clickModel.setExtra(extra);
        clickModel.setMode(EventType2.ActionType.NOTIFICATION_CLICK);
        SessionTracker.Companion.append(clickModel);
    }

    @Override
    public void onOuterPopupClick(String id, String name) {
        ConfigViewModel clickModel = new ConfigViewModel();
        clickModel.setLabel(IdGenerator.generateId());
        // The id goes into the name field and the name goes into extra.
        clickModel.setName(id);
        clickModel.setExtra(name);
        clickModel.setMode(EventType2.ActionType.OUTER_POPUP_CLICK);
        SessionTracker.Companion.append(clickModel);
    }

    @Override
    public void onCustomClick(EventType2.AdCategory category, String name, String adName, String label, String adTarget) {
        AdEvent adClick = new AdEvent();
        // A null label is replaced by a hash from IdGenerator.generateHash, while any non-null
        // label, even an empty one, is used as given.
        adClick.setLabel(label == null ? IdGenerator.generateHash(StringDecoder.decode("")) : label);
        adClick.setName(name);
        adClick.setAdType(category);
        adClick.setAdName(adName);
        adClick.setAdTarget(adTarget);
        SessionTracker.Companion.append(adClick);
    }
}
