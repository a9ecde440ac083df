package com.daltedex.ads.naga.internal;

/**
 * What is reported when a load runs past the time limit: the event type and the request.
 */
public class TimeoutPayload {
    public final int eventType;
    public final AdSession request;

    public TimeoutPayload(int eventType, AdSession request) {
        this.eventType = eventType;
        this.request = request;
    }
}
