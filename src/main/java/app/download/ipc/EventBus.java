package app.download.ipc;

/**
 * The app's event bus: greenrobot's default EventBus, so that every post reaches every
 * subscriber whichever name it came through.
 */
public final class EventBus {
    private EventBus() {
    }

    public static org.greenrobot.eventbus.EventBus getDefault() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }

    public static org.greenrobot.eventbus.EventBus getInstance() {
        return org.greenrobot.eventbus.EventBus.getDefault();
    }
}
