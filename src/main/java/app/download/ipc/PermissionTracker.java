package app.download.ipc;

import android.text.TextUtils;

import java.util.List;

/**
 * Logs permission requests and their outcome, one event per permission.
 */
public final class PermissionTracker {
    private static final String EVENT_REQUESTED = "permission_requested";
    private static final String EVENT_GRANTED = "permission_granted";
    private static final String EVENT_DENIED = "permission_denied";

    private PermissionTracker() {
    }

    public static void trackRequested(List<String> permissions) {
        track(EVENT_REQUESTED, permissions);
    }

    public static void trackGranted(List<String> permissions) {
        track(EVENT_GRANTED, permissions);
    }

    public static void trackDenied(List<String> permissions) {
        track(EVENT_DENIED, permissions);
    }

    private static void track(String event, List<String> permissions) {
        if (permissions == null) {
            return;
        }
        for (String permission : permissions) {
            if (!TextUtils.isEmpty(permission)) {
                BaseConfig.logEvent(event, permission);
            }
        }
    }
}
