package app.download.ipc;

import com.eldedor.android.mediation.sdk.IDataCollect;

import java.util.HashMap;
import java.util.Map;

/**
 * The mediation layer's data collector: its events go to the SDK's reporter; internal spaces'
 * events only in debug mode.
 */
public class MediationListener implements IDataCollect {
    private final SdkConfig config;
    private final EventReporter reporter;

    public MediationListener(SdkConfig config, EventReporter reporter) {
        this.config = config;
        this.reporter = reporter;
    }

    @Override
    public void recordData(String event, Map<String, Object> params) {
        if (reporter != null) {
            reporter.dispatch(event, params == null ? new HashMap<String, Object>() : params);
        }
    }

    @Override
    public void recordInternalData(String event, Map<String, Object> params) {
        if (config != null && config.isDebugMode()) {
            recordData(event, params);
        }
    }
}
