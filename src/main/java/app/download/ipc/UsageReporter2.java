package app.download.ipc;

import java.util.Map;

/**
 * Where the app wall SDK sends its log lines, errors and usage events.
 */
public interface UsageReporter2 {
    void logMessage(String msg, String level);

    void onError(Exception e);

    void recordUsage(String event, Map<String, Object> params);
}
