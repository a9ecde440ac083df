package app.download.ipc;

/**
 * The event bus under another name; the same bus as {@link EventBus}.
 */
public final class EventHub {
    private EventHub() {
    }

    public static org.greenrobot.eventbus.EventBus getDefault() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public static org.greenrobot.eventbus.EventBus getInstance() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }
}
