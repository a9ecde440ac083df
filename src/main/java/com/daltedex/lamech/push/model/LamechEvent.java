package com.daltedex.lamech.push.model;

/**
 * A push event the Lamech server scheduled for this device (Gson model): its ids, the kind of
 * data, where it came from, and the custom payload.
 */
public class LamechEvent {
    private long pushId;
    private int dataType;
    private String custom;
    private int pushSource;
    private int pushChannel;
    private long batchId;
    private String eventId;
    private String eventData;
    private String payloadType;
    private String payloadData;

    public long getPushId() {
        return pushId;
    }

    public int getDataType() {
        return dataType;
    }

    public String getCustom() {
        return custom;
    }

    public int getPushSource() {
        return pushSource;
    }

    public int getPushChannel() {
        return pushChannel;
    }

    public long getBatchId() {
        return batchId;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventData() {
        return eventData;
    }

    /** The name of the channel whose payload class reads {@link #getPayloadData()}. */
    public String getPayloadType() {
        return payloadType;
    }

    /** The payload, Base64 of its bytes. */
    public String getPayloadData() {
        return payloadData;
    }
}
