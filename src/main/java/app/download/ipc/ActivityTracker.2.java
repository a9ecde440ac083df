package app.download.ipc;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * {@link ActivityTracker} tracks page view events.
 */

public class ActivityTracker implements ActivityCallbacks, ActivityMonitor.ActivityMonitorListener {

    private ActivityMonitor activityMonitor;

    private PageLifecycleListener fragmentTracker;
    private Handler handler;

    public ActivityTracker(ActivityMonitor monitor) {
        activityMonitor = monitor;
        activityMonitor.addListener(this);
        fragmentTracker = new FragmentVisibilityTracker();
        handler = new Handler(Looper.getMainLooper());
    }

    public PageLifecycleListener getFragmentTracker() {
        return fragmentTracker;
    }

    public void detach() {
        if (activityMonitor != null) {
            activityMonitor.removeListener(this);
        }
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
        if (fragmentTracker != null) {
            fragmentTracker.onActivityPause(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        if (fragmentTracker != null) {
            fragmentTracker.onActivityResume(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onActivityResumedRef(@NonNull WeakReference<Activity> activityRef) {
        Activity activity = activityRef.get();
        if (fragmentTracker != null && activity != null) {
            fragmentTracker.onActivityStop(activity);
        }
    }

    @Override
    public void onActivityPausedDelayed(@NonNull WeakReference<Activity> activityRef) {
        Activity activity = activityRef.get();
        if (fragmentTracker != null && activity != null) {
            // report the exit after a short delay
            handler.postDelayed(() -> fragmentTracker.trackActivityExit(activity), 200L);
        }
    }
}
