/*
 * Keeps track of which activity is in the foreground by handling Android activity lifecycle
 * callbacks, and passes each change on to page tracking, usage recording, monitoring and the
 * activity watcher. A counter of started activities detects when the app comes back to the
 * foreground, and at that point the listener's attach is called. Stopping the activity recorded as
 * current calls detach. An activity recreated for a configuration change is marked by simple class
 * name in a map, so its restart and resume are not counted as a new page visit.
 */
package app.download.ipc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.v4.util.SimpleArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.daltedex.business.base.BBaseActivity;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;
import java.util.Map;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Number of activities between onActivityStarted and onActivityStopped. A value of 1 right
     * after the increment means no other activity was visible, so the app has just come to the
     * foreground.
     */
    private int startedCount = 0;
    /**
     * Keyed by simple class name. True is stored when an activity stops during a configuration
     * change and is reset to false when the recreated instance resumes, so two activity classes
     * with the same simple name share one entry.
     */
    private SimpleArrayMap<String, Boolean> configChangingActivities = new SimpleArrayMap<>();

    private String previousActivityName;
    private String currentActivityName;

    private ActivityAttachListener listener;

    ActivityLifecycleTracker(ActivityAttachListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        MonitorManager.getInstance().onActivityCreated(activity);
        PushAgent.getInstance(activity).onAppStart();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;

        // A recreated activity still has its flag set to true at this point, so a rotation does
        // not call attach a second time.
        if (!isConfigChanging(activity)) {
            if (startedCount == 1) {
                // activity brought back to foreground
                AppContext.log(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                if (listener != null) {
                    listener.attach(activity.getClass().getSimpleName(), new WeakReference<Activity>(activity));
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // True here means this resume belongs to an instance recreated after a configuration
        // change. Clearing the flag lets the next real resume count again, and the page tracking
        // in the else branch is skipped so the same page is not recorded twice.
        if (isConfigChanging(activity)) {
            configChangingActivities.put(activity.getClass().getSimpleName(), false);
        } else {
            // The names are shifted before the current one is overwritten. For example, resuming B
            // after A gives previous A and current B.
            previousActivityName = currentActivityName;
            currentActivityName = activity.getClass().getSimpleName();

            AppContext.getPageTracker().beginPage();
            AppContext.getPageTracker().recordPageStart(activity.getClass().getSimpleName(), EventGroup.activity);

            logActivityChange();
        }

        // Monitoring is stopped while an activity is resumed and is started again in
        // onActivityPaused.
        MonitorManager.getInstance().stop();

        // A failure in the usage recorder is recorded and reported, and the activity watcher below
        // still receives onResume.
        try {
            trackActivity(activity);
        } catch (Exception e) {
            AppContext.getUsageRecorder().record(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            ErrorReporter2.report(e);
        }
        AppContext.getActivityWatcher().onResume(activity);
    }

    private void trackActivity(Activity activity) {
        AppContext.getUsageRecorder().resetPage();
        AppContext.getUsageRecorder().setPage(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        MonitorManager.getInstance().start();

        // This checks the platform flag instead of the map, because the map is written only in
        // onActivityStopped, which runs after pause.
        if (!activity.isChangingConfigurations()) {
            // Only BBaseActivity subclasses supply page params. Any other activity ends its page
            // with null params.
            Map params = activity instanceof BBaseActivity ? ((BBaseActivity) activity).getPageParams() : null;
            AppContext.getPageTracker().recordPageEnd(activity.getClass().getSimpleName(), true, EventGroup.activity, params);
        }
        AppContext.getActivityWatcher().onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The decrement also happens during configuration changes. This matches the increment in
        // onActivityStarted, which is likewise unconditional.
        startedCount--;

        if (activity.isChangingConfigurations()) {
            configChangingActivities.put(activity.getClass().getSimpleName(), true);
        } else {
            // When A opens B, B resumes before A stops, so currentActivityName is already B. A's
            // stop therefore does not call detach, and only stopping the activity last resumed
            // does.
            if (currentActivityName != null && currentActivityName.equals(activity.getClass().getSimpleName())) {
                AppContext.log(StringCrypto.decryptString(""), StringCrypto.decryptString(""));

                currentActivityName = null;

                if (listener != null) {
                    listener.detach(activity.getClass().getSimpleName(), new WeakReference<Activity>(activity));
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try {
            // Flushed on every destroy. A failure is reported so that it does not propagate into
            // the lifecycle callback.
            AppContext.getUsageRecorder().flush();
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    String getCurrentActivityName() {
        return currentActivityName;
    }

    String getPreviousActivityName() {
        return previousActivityName;
    }

    private boolean isConfigChanging(Activity activity) {
        Boolean result = configChangingActivities.get(activity.getClass().getSimpleName());
        // A class with no entry counts as not changing configuration.
        return result == null ? false : result.booleanValue();
    }

    private void logActivityChange() {
        if (AppContext.isDebug()) {
            // Empty names are logged as null, so they look the same as names that were never set.
            String pre = !TextUtils.isEmpty(previousActivityName) ? previousActivityName : null;
            String cur = !TextUtils.isEmpty(currentActivityName) ? currentActivityName : null;

            Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + pre +
                    StringCrypto.decryptString("") + cur);
        }
    }

}
