/*
 * Relays metric updates from a watch service to ArrayMapReporter and tags each update with the
 * screen the user is on. startReporting binds the shared WatchServiceClient and installs a
 * listener. Each update reads the top activity from ActivityHolder and sends the steps and two
 * rates as strings, plus a label chosen from that activity. setReporting passes its flag to the
 * client's release call.
 */
package app.download.ipc;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.solberix.tracker.menstrual.cycle.cherry.activity.CommunityDetailAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MainActivity;

public class DataReporter {

    public void startReporting(Context context) {
        WatchServiceClient.getInstance().bind(context, true);
        WatchServiceClient.getInstance().setListener(new MetricsListener() {
            @Override
            public void onMetricsUpdated(int steps, float rate1, float rate2) {
                // With no activity on top, the update is dropped.
                Activity topActivity = ActivityHolder.getInstance().getActivity();
                if (topActivity == null) return;

                // Screens are matched by simple class name, so any class with the same simple name
                // takes the same branch.
                String className = topActivity.getClass().getSimpleName();

                if (TextUtils.equals(className, CommunityDetailAct.class.getSimpleName())) {
                    // The community detail screen is labelled with a string from StringCrypto and
                    // not with its class name.
                    ArrayMapReporter.sendFourFieldsArray(String.valueOf(steps), String.valueOf(rate1), String.valueOf(rate2), StringCrypto.decryptString(""));
                    return;
                }

                if (TextUtils.equals(className, MainActivity.class.getSimpleName())) {
                    // On the main screen the label is the current tab, and an empty tab name sends
                    // nothing at all.
                    String tabName = ((MainActivity) topActivity).getCurrentTabName();
                    if (!TextUtils.isEmpty(tabName)) {
                        ArrayMapReporter.sendFourFieldsArray(String.valueOf(steps), String.valueOf(rate1), String.valueOf(rate2), tabName);
                        return;
                    }
                    return;
                }

                // Any other screen is labelled with its simple class name.
                ArrayMapReporter.sendFourFieldsArray(String.valueOf(steps), String.valueOf(rate1), String.valueOf(rate2), className);
            }
        });
    }

    public void setReporting(boolean enabled) {
        WatchServiceClient.getInstance().release(enabled);
    }
}
