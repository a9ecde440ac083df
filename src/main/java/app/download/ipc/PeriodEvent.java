package app.download.ipc;

import java.io.Serializable;

/**
 * One cycle event sent to the server: its type (cycle state, period start, period end,
 * ovulation), the day it falls on and its value.
 */
public class PeriodEvent implements Serializable {

    private String event_type;
    private String event_key;
    private String event_value;

    public void setEvent_type(String eventType) {
        this.event_type = eventType;
    }

    public String getEvent_key() {
        return event_key;
    }

    public void setEvent_key(String eventKey) {
        this.event_key = eventKey;
    }

    public void setEvent_value(String eventValue) {
        this.event_value = eventValue;
    }
}
