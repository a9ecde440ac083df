/*
 * Implements WallUsageReporter by passing log messages and usage events to AppContext's usage
 * recorder. onError has an empty body, so exceptions passed to it have no effect.
 */
package app.download.ipc;

import java.util.Map;

public class EventReporter7 implements WallUsageReporter {

    public EventReporter7() {

    }

    @Override
    public void logMessage(String msg, String level) {
        AppContext.getUsageRecorder().record(msg, level);
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void recordUsage(String event, Map<String, Object> params) {
        AppContext.getUsageRecorder().record(event, params);
    }
}
