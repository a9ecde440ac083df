/*
 * Receives attach and detach notices for an activity, identified by name and weak reference.
 */
package app.download.ipc;

import android.app.Activity;

import java.lang.ref.WeakReference;

public interface ActivityAttachListener {

    void attach(String activityName, WeakReference<Activity> reference);

    void detach(String activityName, WeakReference<Activity> reference);

}
