package app.download.ipc;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * The default {@link EventTracker4}: no analytics service is joined, so events go to the log only.
 */
public class ReflectiveEventTracker implements EventTracker4 {
    private static final String TAG = "events";

    @Override
    public void put(String event, Map<String, String> params) {
        logEvent(event, params);
    }

    @Override
    public void logEvent(String event, Map<String, String> params) {
        Log.d(TAG, event + " " + params);
    }

    @Override
    public Map<String, String> get() {
        return getDefaultParams();
    }

    @Override
    public Map<String, String> getValue() {
        return getDefaultParams();
    }

    @Override
    public Map<String, String> getDefaultParams() {
        return new HashMap<>();
    }
}
