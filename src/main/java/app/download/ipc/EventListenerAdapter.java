/*
 * Gives callers an EventCallback2 they can subclass while overriding only the notifications they
 * need. Each callback shown receives an event type plus a status code, a response string or a list
 * of NameValuePair2 entries, and does nothing with it. The class is abstract, so it is only ever
 * used through a subclass. Because every body here is empty, a subclass that skips a callback
 * silently drops those notifications.
 */
package app.download.ipc;

import java.util.List;

/**
 * Empty implementation of {@link EventCallback2}.
 */
public abstract class EventListenerAdapter implements EventCallback2 {


    @Override
    public void notifyStatusCode(int eventType, int statusCode) {

    }

    @Override
    public void notifyEventList(int eventType, List<NameValuePair2> eventList) {

    }

    @Override
    public void notifyEventsSaved(int eventType, List<NameValuePair2> eventList) {

    }

    @Override
    public void notifyEventsFailed(int eventType, List<NameValuePair2> eventList) {

    }

    @Override
    public void notifyEventsUploaded(int eventType, List<NameValuePair2> eventList) {

    }

    @Override
    public void notifyEventsCleared(int eventType, List<NameValuePair2> eventList) {

    }

    @Override
    public void notifyCount(int eventType, int statusCode) {

    }

    @Override
    public void notifyResponse(int eventType, String response) {

    }

    @Override
    public void notifyEventsQueued(int eventType, List<NameValuePair2> events) {

    }

    @Override
    public void notifyEventsRetry(int eventType, List<NameValuePair2> events) {

    }

    @Override
    public void notifyEventsDropped(int eventType, List<NameValuePair2> events) {

    }

    @Override
    public void notifyEventsSent(int eventType, List<NameValuePair2> events) {

    }
}
