/*
 * Tracks activities through weak references so it can report those that stay reachable after being
 * destroyed. onActivityCreated adds each activity to an alive list, and onActivityDestroyed moves
 * its reference to a destroyed list. scheduleCleanup drops entries that have been collected and,
 * when MonitorManager is enabled, posts a garbage-collection request and later a dump on the main
 * thread. dumpActivities logs every destroyed activity that is still referenced, and countAlive
 * counts them. cancelCleanup removes any pending posts.
 */
package app.download.ipc;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityLeakWatcher {
    public static final String TAG = "";
    private static ActivityLeakWatcher instance;
    /**
     * Weak references, so this list alone never keeps an activity reachable; entries stay until
     * onActivityDestroyed finds their referent.
     */
    private CopyOnWriteArrayList<WeakReference<Activity>> aliveActivities = new CopyOnWriteArrayList<>();
    /**
     * Posted 5000 ms after scheduleCleanup, 4000 ms after gcTask, so a collection has had a chance
     * to clear unreachable activities before they are listed.
     */
    private Runnable cleanupTask = new Runnable() {
        @Override
        public void run() {
            ActivityLeakWatcher.this.dumpActivities();
        }
    };
    /**
     * A reference here whose referent is still non-null names a destroyed activity that something
     * still holds; pruneDestroyed replaces this whole list rather than editing it.
     */
    private CopyOnWriteArrayList<WeakReference<Activity>> destroyedActivities = new CopyOnWriteArrayList<>();
    /**
     * System.gc only requests a collection, so a surviving entry after it is a hint and not proof
     * of a leak.
     */
    private Runnable gcTask = new Runnable() {
        @Override
        public void run() {
            System.gc();
        }
    };
    /**
     * Bound to the main looper, so both tasks run on the main thread no matter which thread
     * schedules them.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private void init() {
    }

    ActivityLeakWatcher() {
        init();
    }

    /**
     * Synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized ActivityLeakWatcher getInstance() {
        if (instance == null) {
            instance = new ActivityLeakWatcher();
        }
        return instance;
    }

    /**
     * Cancels only pending posts; both lists are left as they are.
     */
    public void cancelCleanup() {
        this.mainHandler.removeCallbacks(this.gcTask);
        this.mainHandler.removeCallbacks(this.cleanupTask);
    }

    /**
     * The prune runs even when monitoring is disabled; each enabled call adds another pair of
     * posts, and cancelCleanup removes all that are pending.
     */
    public void scheduleCleanup() {
        pruneDestroyed();
        if (MonitorManager.getInstance().isEnabled()) {
            this.mainHandler.postDelayed(this.gcTask, 1000);
            this.mainHandler.postDelayed(this.cleanupTask, 5000);
        }
    }

    /**
     * Each call adds a new entry, so registering one activity twice leaves two entries, and a
     * destroy call moves only the first.
     */
    public void onActivityCreated(Activity a) {
        WeakReference<Activity> ref = new WeakReference<>(a);
        this.aliveActivities.add(ref);
        if (MonitorManager.getInstance().isEnabled()) {
            LogHelper.logDebug(TAG, String.format(StringCrypto.decryptString(""), a, ref));
        }
    }

    /**
     * Linear search by identity on the referent; an activity that was never registered, or whose
     * entry is already cleared, adds nothing to the destroyed list.
     */
    public void onActivityDestroyed(Activity activity) {
        WeakReference<Activity> target = null;
        int i = 0;
        while (true) {
            if (i >= this.aliveActivities.size()) {
                break;
            } else if (this.aliveActivities.get(i).get() == activity) {
                target = this.aliveActivities.get(i);
                if (MonitorManager.getInstance().isEnabled()) {
                    LogHelper.logDebug(TAG, String.format(StringCrypto.decryptString(""), activity, target));
                }
                // Removing by index is fine here because the loop breaks right after.
                this.aliveActivities.remove(i);
                break;
            } else {
                i++;
            }
        }
        if (target != null) {
            this.destroyedActivities.add(target);
        }
    }

    /**
     * Builds a new list of the entries whose referent is still set, for example three entries with
     * the middle one collected leave the first and third.
     */
    private void pruneDestroyed() {
        CopyOnWriteArrayList<WeakReference<Activity>> newDestroyedActivities = new CopyOnWriteArrayList<>();
        for (int i = 0; i < this.destroyedActivities.size(); i++) {
            if (this.destroyedActivities.get(i).get() != null) {
                newDestroyedActivities.add(this.destroyedActivities.get(i));
            } else if (MonitorManager.getInstance().isEnabled()) {
                LogHelper.logDebug(TAG, String.format(StringCrypto.decryptString(""), this.destroyedActivities.get(i)));
            }
        }
        this.destroyedActivities = newDestroyedActivities;
    }

    /**
     * Indexes in the dump are positions in the freshly pruned list, and each referent is read
     * again because it can be cleared after the prune.
     */
    private void dumpActivities() {
        pruneDestroyed();
        LogHelper.logDebug(TAG, StringCrypto.decryptString(""));
        for (int i = 0; i < this.destroyedActivities.size(); i++) {
            Activity a = this.destroyedActivities.get(i).get();
            if (a != null) {
                LogHelper.logDebug(TAG, String.format(StringCrypto.decryptString(""), Integer.valueOf(i), a.getClass().getSimpleName(), a));
            }
        }
        LogHelper.logDebug(TAG, StringCrypto.decryptString(""));
    }

    // Counts destroyed activities that are still reachable.
    public int countAlive() {
        int count = 0;
        // The size is read again each pass, since pruneDestroyed may swap in a shorter list while
        // this runs.
        for (int i = 0; i < this.destroyedActivities.size(); i++) {
            // An out-of-range read from a list that shrank is swallowed, and that index is simply
            // not counted.
            try {
                if (this.destroyedActivities.get(i).get() != null) {
                    count++;
                }
            } catch (ArrayIndexOutOfBoundsException e) {
            }
        }
        return count;
    }
}
