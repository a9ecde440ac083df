/*
 * Lazily created singleton that keeps one Activity through a weak reference, so holding it here
 * does not keep that Activity reachable.
 */
package app.download.ipc;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityHolder {
    private static ActivityHolder instance;
    private WeakReference<Activity> activity;

    public static ActivityHolder getInstance(){
        if(instance == null){
            synchronized (ActivityHolder.class){
                if(instance == null){
                    instance = new ActivityHolder();
                }
            }
        }
        return instance;
    }

    public Activity getActivity() {
        // Null until setActivity is called, or once the Activity has been collected.
        return activity != null ? activity.get() : null;
    }

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }
}
