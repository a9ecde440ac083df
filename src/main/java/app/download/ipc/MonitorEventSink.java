/*
 * Supplies the tags that are enabled and takes named events with a map of parameters.
 */
package app.download.ipc;

import java.util.List;
import java.util.Map;

public interface MonitorEventSink {
    List<String> getEnabledTags();

    void reportEvent(String eventName, Map params);
}
