package app.download.ipc;

import android.app.Activity;

import java.lang.ref.WeakReference;

public interface ActivityTracker2 {

    void attach(String activityName, WeakReference<Activity> reference);

    void detach(String activityName, WeakReference<Activity> reference);

}
