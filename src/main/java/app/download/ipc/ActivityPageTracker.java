package app.download.ipc;

import android.app.Application;
import android.os.SystemClock;

import java.util.Map;

/**
 * Follows the screens the user goes through: which one is in front, and how long each stayed, recorded as a
 * usage event when it is left. Its activity callbacks tell a listener when the app comes to the front or goes.
 */
public final class ActivityPageTracker {

    private ActivityLifecycleTracker callbacks;
    private String currentPage = "";
    private long pageStart;

    public void setActivityListener(ActivityAttachListener listener) {
        Application application = AppContext.getApplication();
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        callbacks = new ActivityLifecycleTracker(listener);
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public void beginPage() {
        pageStart = SystemClock.elapsedRealtime();
    }

    public void recordPageStart(String page, EventGroup group) {
        currentPage = page;
    }

    public void recordPageEnd(String page, boolean leaving, EventGroup group, Map params) {
        long duration = pageStart > 0 ? SystemClock.elapsedRealtime() - pageStart : 0;
        AppContext.getUsageRecorder().record(group.name(), page, duration, params);
        if (leaving && page.equals(currentPage)) {
            currentPage = "";
        }
    }
}
