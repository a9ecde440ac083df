package app.download.ipc;

import java.util.List;
import java.util.Map;

public interface EventSink3 {
    List<String> getEnabledTags();

    void reportEvent(String eventName, Map params);
}
