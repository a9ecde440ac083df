/*
 * Mutable holder for one reported event: name, value and parameters as strings, start and end
 * times as longs and an extra string, all read and written through plain getters and setters.
 */
package app.download.ipc;

public class ReportRecord {

    private String eventName;

    private String eventValue;

    private String eventParams;

    private long startTime;

    private long endTime;

    private String extra;

    /**
     * Leaves every field null or 0, ready to be filled by the setters.
     */
    public ReportRecord() {
    }

    /**
     * Sets only name, value and params. The start and end times stay 0 and extra stays null until
     * set.
     */
    public ReportRecord(String name, String eventValue, String eventParams) {
        this.eventName = name;
        this.eventValue = eventValue;
        this.eventParams = eventParams;
    }

    public String getEventValue() {
        return eventValue;
    }

    public void setEventValue(String eventValue) {
        this.eventValue = eventValue;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getEventParams() {
        return eventParams;
    }

    public void setEventParams(String eventParams) {
        this.eventParams = eventParams;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
