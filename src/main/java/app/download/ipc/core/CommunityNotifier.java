package app.download.ipc.core;

import app.download.ipc.Group;

/**
 * The community nudge notification: remembers when the user last opened it.
 */
public final class CommunityNotifier {

    public static final CommunityNotifier INSTANCE = new CommunityNotifier();

    private static final String KEY_LAST_OPENED = "community_notification_opened";

    private CommunityNotifier() {
    }

    public void onOpened() {
        Group.getInstance().put(KEY_LAST_OPENED, System.currentTimeMillis());
    }
}
