/*
 * Records the class name of each activity the application creates, resumes and destroys, and
 * builds text summaries of the activities still alive and of this package's running task.
 * Separately, it forwards lifecycle events from an ActivityMonitor to a FragmentVisibilityTracker.
 * Each constructor fills its own set of fields. The Context constructor sets the lists,
 * application, context and listener and registers the callbacks. The monitor constructor sets the
 * monitor, fragment tracker and main-thread handler, and detach must be called to stop its events.
 */
package app.download.ipc;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the names of the activities created and resumed (for crash reports), and
 * tracks page view events: the activities' lifecycle from {@link ActivityMonitor} goes on to the
 * fragment tracker.
 */
public class ActivityTracker implements ActivityCallbacks, ActivityMonitor.ActivityMonitorListener {
    private Application application;
    /**
     * Class names in creation order; an entry is removed when that activity is destroyed, so the
     * list holds activities still alive. The same class created twice appears twice, and
     * remove(Object) drops only the first match.
     */
    private List<String> createdActivities;
    /**
     * Appended on each destroy; nothing in this class ever removes entries.
     */
    private List<String> destroyedActivities;
    private String lastCreated;
    private String lastResumed;
    private Listener listener;
    private Context context;
    /**
     * Runs on the thread that delivers activity lifecycle events, which is where the lists and
     * last* fields are written.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            final String activityName = activity.getClass().getName();
            createdActivities.add(activityName);
            // Joins the class name and the current time in milliseconds with two separator
            // strings; each creation overwrites the value, so only the latest creation is kept.
            lastCreated = activityName + StringCrypto.decryptString("") + String.valueOf(System.currentTimeMillis()) + StringCrypto.decryptString("");
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            final String activityName = activity.getClass().getName();
            // Built the same way as lastCreated, so only the latest resume is kept.
            lastResumed = activityName + StringCrypto.decryptString("") + String.valueOf(System.currentTimeMillis()) + StringCrypto.decryptString("");
            // The listener may be null when the constructor was given null; then a resume only
            // updates lastResumed.
            if (listener != null) {
                listener.notifyChanged();
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            String activityName = activity.getClass().getName();
            createdActivities.remove(activityName);
            destroyedActivities.add(activityName);
        }
    };

    public interface Listener {
        void notifyChanged();
    }

    ActivityTracker(Context context, Listener listener) {
        createdActivities = new ArrayList<String>();
        destroyedActivities = new ArrayList<String>();
        // The cast needs the application context to be an Application, otherwise construction
        // throws ClassCastException.
        this.application = (Application) context.getApplicationContext();
        this.context = context.getApplicationContext();
        this.listener = listener;
        registerCallbacks();
    }

    private void registerCallbacks() {
        // registerActivityLifecycleCallbacks exists from API level 14; below that no events
        // arrive, so the lists stay empty and lastCreated and lastResumed stay null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }

    public String getCreatedActivities() {
        if (createdActivities == null || createdActivities.isEmpty()) {
            return "";
        }
        // Joins the names with a separator after every entry but the last, for example [A, B, C]
        // gives A, sep, B, sep, C; any exception yields "".
        try {
            StringBuilder sbBuilder = new StringBuilder();
            int i = 0;
            for (String s : createdActivities) {
                if (i < createdActivities.size() - 1) {
                    sbBuilder.append(s).append(StringCrypto.decryptString(""));
                } else {
                    sbBuilder.append(s);
                }
                ++i;
            }
            return sbBuilder.toString();
        } catch (Throwable e) {
            // ignore
        }
        return "";
    }

    public String getLastCreated() {
        return lastCreated;
    }

    public String getLastResumed() {
        return lastResumed;
    }

    @SuppressWarnings("unchecked")
    public String getRunningTasksInfo() {
        if (context == null) {
            return "";
        }
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(StringCrypto.decryptString(""));
            // Only the first five tasks returned by the system are examined.
            List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(5);
            if (tasks == null) {
                return "";
            }
            String PkgName = context.getPackageName();
            StringBuilder sb = new StringBuilder();
            // Returns the description of the first task whose base activity belongs to this
            // package; tasks without a base activity or from other packages are skipped, and a
            // null topActivity throws and ends in "".
            for (ActivityManager.RunningTaskInfo task : tasks) {
                if (task == null || task.baseActivity == null) {
                    continue;
                }
                if (!PkgName.equals(task.baseActivity.getPackageName())) {
                    continue;
                }
                return sb.append(StringCrypto.decryptString("")).append(task.id).append(" ")
                        .append(StringCrypto.decryptString("")).append(task.description).append(" ")
                        .append(StringCrypto.decryptString("")).append(task.numActivities).append(" ")
                        .append(StringCrypto.decryptString("")).append(task.numRunning).append(" ")
                        .append(StringCrypto.decryptString("")).append(task.topActivity.toString()).append(" ")
                        .append(StringCrypto.decryptString("")).append(task.baseActivity.toString()).toString();
            }
        } catch (Throwable e) {
            // ignore
        }
        // Reached when no task matches, when the list is empty or when any step threw.
        return "";
    }


    private ActivityMonitor activityMonitor;

    private PageLifecycleListener fragmentTracker;
    private Handler handler;

    /**
     * An instance built here registers no application callbacks, so its lists, application and
     * context stay null.
     */
    public ActivityTracker(ActivityMonitor monitor) {
        activityMonitor = monitor;
        activityMonitor.addListener(this);
        fragmentTracker = new FragmentVisibilityTracker();
        // A main-looper handler makes delayed exit reports run on the UI thread whichever thread
        // delivers onDetach.
        handler = new Handler(Looper.getMainLooper());
    }

    public PageLifecycleListener getFragmentTracker() {
        return fragmentTracker;
    }

    public void detach() {
        activityMonitor.removeListener(this);
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void onPause(Activity activity) {
        fragmentTracker.onActivityPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        fragmentTracker.onActivityResume(activity);
    }

    @Override
    public void onStop(Activity activity) {
    }

    @Override
    public void onStart(Activity activity) {
    }

    @Override
    public void onAttach(@NonNull WeakReference<Activity> activityRef) {
        // The weak reference may already be cleared once the activity was collected; then nothing
        // is forwarded.
        Activity activity = activityRef.get();
        if (activity != null) {
            fragmentTracker.onActivityStop(activity);
        }
    }

    @Override
    public void onDetach(@NonNull WeakReference<Activity> activityRef) {
        Activity activity = activityRef.get();
        // The posted lambda holds a strong reference to the activity, keeping it reachable until
        // the 200 ms delay has run.
        if (activity != null) {
            // report the exit after a short delay
            handler.postDelayed(() -> fragmentTracker.trackActivityExit(activity), 200L);
        }
    }
}
