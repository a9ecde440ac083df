package com.daltedex.lamech.push.model;

/**
 * A push event the Lamech server scheduled for this device: its id and the message it shows.
 */
public class LamechEvent {
    private final String id;
    private final String message;

    public LamechEvent(String id, String message) {
        this.id = id;
        this.message = message;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
