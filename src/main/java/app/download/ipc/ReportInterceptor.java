package app.download.ipc;

import java.util.Map;

/**
 * Lets analytics events through to the SDK's reporter only while reporting is on.
 */
public class ReportInterceptor {
    private final SdkConfig config;
    private final EventReporter reporter;

    public ReportInterceptor(SdkConfig config, EventReporter reporter) {
        this.config = config;
        this.reporter = reporter;
    }

    public boolean intercept(String event, Map<String, Object> params) {
        if (!config.isReportEnabled()) {
            return true;
        }
        reporter.dispatch(event, params);
        return false;
    }
}
