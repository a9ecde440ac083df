// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.core.event.EventHolder: an event picked for a report.
package com.huawei.hianalytics.core.event;

public class EventHolder {

    private final BaseEvent event;

    public EventHolder(BaseEvent event) {
        this.event = event;
    }

    public BaseEvent getEvent() {
        return event;
    }

    public EventRecord toRecord() {
        return event instanceof EventRecord ? (EventRecord) event : EventRecord.from(event);
    }
}
