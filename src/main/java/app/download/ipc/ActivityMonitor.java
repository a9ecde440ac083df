/*
 * Keeps one process-wide monitor that receives activity lifecycle callbacks from the Application
 * and passes them on to registered listeners. init must run before getInstance returns anything
 * but null. Created, started, resumed, paused and stopped events are forwarded in the order
 * listeners were added. The monitor also remembers a key for the activity resumed most recently
 * and clears it when that activity is destroyed.
 */
package app.download.ipc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

public class ActivityMonitor implements Application.ActivityLifecycleCallbacks {
    /**
     * Null until init is first called.
     */
    private static ActivityMonitor instance;

    public static ActivityMonitor getInstance() {
        return instance;
    }

    private final LinkedList<ActivityMonitorListener> listeners;

    public interface ActivityMonitorListener {
        void onCreate(Activity activity);
        void onPause(Activity activity);
        void onResume(Activity activity);
        void onStart(Activity activity);
        void onStop(Activity activity);
    }

    /**
     * With a null application no callbacks are registered, so listeners are kept but never called.
     */
    private ActivityMonitor(Application application) {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            application.registerActivityLifecycleCallbacks(this);
        }
        listeners = new LinkedList<>();
    }

    /**
     * Only the first call builds the monitor, and later calls with another application are
     * ignored.
     */
    public static void init(Application application) {
        if (instance == null) {
            instance = new ActivityMonitor(application);
        }
    }



    /**
     * Duplicates are kept, so a listener added twice is called twice per event; removeListener
     * drops only the first matching entry.
     */
    public void addListener(ActivityMonitorListener listener) {
        if (this.listeners != null) {
            this.listeners.add(listener);
        }
    }

    public void removeListener(ActivityMonitorListener listener) {
        if (this.listeners != null) {
            this.listeners.remove(listener);
        }
    }

    /**
     * Key of the activity resumed most recently, or null once that activity has been destroyed.
     */
    private String currentActivityKey;

    @Override
    public void onActivityResumed(Activity activity) {
        String activityKey = activityKey(activity);
        if (!activityKey.equals(currentActivityKey)) {
            currentActivityKey = activityKey;
        }

        // Listeners must not add or remove listeners from inside a callback, or the LinkedList
        // iterator throws ConcurrentModificationException.
        for (ActivityMonitorListener listener : this.listeners) {
            listener.onResume(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (ActivityMonitorListener listener : this.listeners) {
            listener.onPause(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        for (ActivityMonitorListener listener : this.listeners) {
            listener.onCreate(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (ActivityMonitorListener listener : this.listeners) {
            listener.onStart(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (ActivityMonitorListener listener : this.listeners) {
            listener.onStop(activity);
        }
    }

    /**
     * Saving instance state is not forwarded to listeners.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Destroying any other activity leaves the key as it is.
        String activityKey = activityKey(activity);
        if (activityKey.equals(currentActivityKey)) {
            currentActivityKey = null;
        }
    }

    /**
     * Class name followed by the identity-based hash, for example "MainActivity" plus 4711 gives
     * "MainActivity4711".
     */
    private String activityKey(Activity activity) {
        return activity.getClass().getName() + activity.hashCode();
    }

}
