package app.download.ipc;

/**
 * {@link BaseTrackEvent} is the base of all tracked events.
 */

public class BaseTrackEvent {

    private String name;
    private String label;
    private long timestamp;

    private EventType2 type;
    private EventCategory category;

    private BaseTrackEvent parent;
    private BaseTrackEvent next;

    public void setName(String value) {
        name = value;
    }

    public String getName() {
        return name;
    }

    public final String getLabel() {
        return label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final void setTimestamp(long value) {
        timestamp = value;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setType(EventType2 type) {
        this.type = type;
    }

    public final EventType2 getType() {
        return type;
    }

    public final void setCategory(EventCategory category) {
        this.category = category;
    }

    public final EventCategory getCategory() {
        return category;
    }

    public final void setParent(BaseTrackEvent parent) {
        this.parent = parent;
    }

    public final BaseTrackEvent getParent() {
        return parent;
    }

    public final BaseTrackEvent getNext() {
        return next;
    }

    public final void setNext(BaseTrackEvent next) {
        this.next = next;
    }
}
