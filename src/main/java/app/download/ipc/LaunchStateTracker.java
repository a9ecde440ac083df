/*
 * Tracks whether a screen derived from BBaseLaunchActivity is between resume and stop, and while
 * it is, forwards one kind of broadcast to the app's event bus. register installs the lifecycle
 * listener that owns the flag before the receiver that reads it, so the receiver never sees a null
 * listener. Both kinds of callback run on the main thread, so the flag is read and written without
 * locking.
 */
package app.download.ipc;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.daltedex.business.base.BBaseLaunchActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 跟踪启动页是否处于前台，在前台时收到指定广播则发布事件。
 */
public class LaunchStateTracker {
    private static LaunchStateTracker instance;

    private LaunchStateTracker() {
    }

    /**
     * Double-checked lazy creation under the class lock.
     */
    public static LaunchStateTracker getInstance() {
        if (instance == null) {
            synchronized (LaunchStateTracker.class) {
                if (instance == null) {
                    instance = new LaunchStateTracker();
                }
            }
        }
        return instance;
    }

    private ActivityLifecycleListener activityListener;


    /**
     * Each call replaces activityListener and registers one more listener and one more receiver;
     * every receiver then reads the newest listener's flag.
     */
    public void register(Application application) {
        activityListener = new ActivityLifecycleListener();
        application.registerActivityLifecycleCallbacks(activityListener);
        IntentFilter filter = new IntentFilter(StringCrypto.decryptString(""));
        application.registerReceiver(new ActionReceiver(), filter);
    }

    class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
        private boolean launchActive;
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // isAssignableFrom also matches subclasses, so any activity extending
            // BBaseLaunchActivity sets the flag.
            if (BBaseLaunchActivity.class.isAssignableFrom(activity.getClass())){
                launchActive = true;
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Cleared on stop rather than on pause, so the flag stays true between pause and stop.
            if (BBaseLaunchActivity.class.isAssignableFrom(activity.getClass())) {
                launchActive = false;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    public static final String EMPTY = "";
    class ActionReceiver extends BroadcastReceiver {
        final String extraKey = StringCrypto.decryptString("");
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts are dropped unless a launch screen is currently active and the action
            // matches.
            if(activityListener.launchActive){
             if(StringCrypto.decryptString("").equals(action)){
                 // The extra's value, which may be null, is republished in a map under the same
                 // key it was read from.
                 String tag = intent.getStringExtra(extraKey);
                 Map<String,Object> map = new HashMap<>();
                 map.put(extraKey,tag);
                 AppContext.getEventBus().publish(StringCrypto.decryptString(""),map);
             }
            }
        }
    }
}
