package app.download.ipc;

import java.util.Map;

public interface WallUsageReporter {
    void onError(Exception e);

    void logMessage(String tag, String message);

    void recordUsage(String event, Map<String, Object> properties);
}
