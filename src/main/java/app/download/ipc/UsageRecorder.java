package app.download.ipc;

import com.eldedor.android.mediation.wrapper.MediationWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts per space the popups that could not be shown, and hands each failure to the
 * mediation wrapper's data collector.
 */
public final class UsageRecorder {
    private static final UsageRecorder INSTANCE = new UsageRecorder();

    private final Map<Integer, Integer> failures = new HashMap<>();
    private final Map<Integer, Integer> showableFailures = new HashMap<>();

    private UsageRecorder() {
    }

    public static UsageRecorder getInstance() {
        return INSTANCE;
    }

    public void recordFailure(int space, Map<String, Object> usage) {
        count(failures, space);
        record("popup_failure", space, usage);
    }

    public void recordShowableFailure(int space, Map<String, Object> usage) {
        count(showableFailures, space);
        record("popup_showable_failure", space, usage);
    }

    private synchronized void count(Map<Integer, Integer> counts, int space) {
        Integer n = counts.get(space);
        counts.put(space, n == null ? 1 : n + 1);
    }

    private void record(String name, int space, Map<String, Object> usage) {
        if (MediationWrapper.dataCollector == null) {
            return;
        }
        Map<String, Object> map = usage == null ? new HashMap<String, Object>() : new HashMap<>(usage);
        map.put("space", space);
        MediationWrapper.dataCollector.record(name, map);
    }
}
