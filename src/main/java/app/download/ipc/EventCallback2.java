/*
 * Callback contract for reporting status codes, status messages, counts and lists of
 * NameValuePair2 events at each stage of their handling, such as saved, queued, sent, uploaded,
 * retried, dropped, failed or cleared. Every list method receives an event-type integer together
 * with its events.
 */
package app.download.ipc;

import java.util.List;

public interface EventCallback2 {
    void notifyStatus(int statusCode);

    void notifyStatusCode(int code, int value);

    void notifyStatusMessage(int code, String message);

    void notifyEventList(int eventType, List<NameValuePair2> events);

    void notifyEventsSaved(int eventType, List<NameValuePair2> events);

    void notifyEventsFailed(int eventType, List<NameValuePair2> events);

    void notifyEventsUploaded(int eventType, List<NameValuePair2> events);

    void notifyEventsCleared(int eventType, List<NameValuePair2> events);

    void notifyEventsQueued(int eventType, List<NameValuePair2> events);

    void notifyResponse(int count, String message);

    void notifyCount(int eventType, int message);

    void notifyEventsRetry(int eventType, List<NameValuePair2> events);

    void notifyEventsDropped(int eventType, List<NameValuePair2> events);

    void notifyEventsSent(int eventType, List<NameValuePair2> events);

}
