package app.download.ipc;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Keeps the last resumed activity for the HMS glue (the update check shows its dialogs over it),
 * listening to the app's ActivityMonitor from its first use on.
 */
public class HmsActivityTracker implements ActivityMonitor.ActivityMonitorListener {

    public static final HmsActivityTracker INSTANCE = new HmsActivityTracker();

    private WeakReference<Activity> current;

    private HmsActivityTracker() {
        ActivityMonitor monitor = ActivityMonitor.getInstance();
        if (monitor != null) {
            monitor.addListener(this);
        }
    }

    public Activity getCurrentActivity() {
        Activity activity = current == null ? null : current.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
    }

    @Override
    public void onResume(Activity activity) {
        current = new WeakReference<>(activity);
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onStop(Activity activity) {
    }
}
