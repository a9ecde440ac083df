package app.download.ipc;

/**
 * Receives the analytics session's events: session start, restart, pause and end, page events and clicks.
 */
public interface SessionSink {

    void sendSessionStart(String service);

    void sendSessionRestart(String service);

    void sendSessionPause(String name);

    void sendSessionEnd(String name);

    void sendEvent(String name, String secondaryName, String value, String secondaryLabel);

    void sendPageEvent(String name, String secondaryName, String value, String secondaryLabel);

    void onClick(String name, String elementId, String elementName);
}
