/*
 * Implements AnalyticsTracker for the app. The two getters resolve string resources through
 * AppContext's context on every call. The logging methods pass their key and value straight to
 * BaseConfig, with no filtering or transformation.
 */
package app.download.ipc;

import android.support.annotation.NonNull;

import daltedex.bbase.daemon.AnalyticsTracker;
import daltedex.bbase.daemon.R;

import java.util.Map;

public class AnalyticsBridge implements AnalyticsTracker {

    @NonNull
    @Override
    public String getAppName() {
        // The app name comes from the daemon module's R, while getHintText reads from the app's
        // own R.
        return AppContext.getContext().getString(R.string.app_name);
    }

    @NonNull
    @Override
    public String getHintText() {
        return AppContext.getContext().getString(com.solberix.tracker.menstrual.cycle.cherry.R.string.hr);
    }

    @Override
    public void logEvent(@NonNull String key, @NonNull String value) {
        BaseConfig.logEvent(key, value);
    }

    @Override
    public void logEventWithParams(@NonNull String key, @NonNull Map<String, Object> value) {
        BaseConfig.logEventWithParams(key, value);
    }
}
