package app.download.ipc;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Told when a page (activity) is attached to the screen and when it is detached from it.
 */
public interface ActivityCallbacks {
    void onAttach(WeakReference<Activity> activityRef);

    void onDetach(WeakReference<Activity> activityRef);
}
