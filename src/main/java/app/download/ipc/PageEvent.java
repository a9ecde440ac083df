package app.download.ipc;

/**
 * A page shown or hidden: the page (name), what it was reached from (secondary name), a value and a label.
 */
public final class PageEvent extends BaseTrackEvent {
    private EventType2.ActionType actionType;
    private String secondaryName;
    private String value;
    private String secondaryLabel;

    public PageEvent() {
        setType(EventType2.PAGE);
        setTimestamp(System.currentTimeMillis());
    }

    public EventType2.ActionType getActionType() {
        return actionType;
    }

    public void setActionType(EventType2.ActionType actionType) {
        this.actionType = actionType;
    }

    public String getSecondaryName() {
        return secondaryName;
    }

    public void setSecondaryName(String secondaryName) {
        this.secondaryName = secondaryName;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSecondaryLabel(String secondaryLabel) {
        this.secondaryLabel = secondaryLabel;
    }
}
