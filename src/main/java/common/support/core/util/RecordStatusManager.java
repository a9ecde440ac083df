package common.support.core.util;

import app.download.ipc.EventType;
import org.greenrobot.eventbus.EventBus;

/**
 * Tells the screens that a day's record (health data) changed.
 */
public final class RecordStatusManager {

    private static final RecordStatusManager INSTANCE = new RecordStatusManager();

    private RecordStatusManager() {
    }

    public static RecordStatusManager getInstance() {
        return INSTANCE;
    }

    public void notifyChanged() {
        EventBus.getDefault().post(EventType.ON_HEALTH_DATA_CHANGE);
    }
}
