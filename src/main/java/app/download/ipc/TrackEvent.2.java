package app.download.ipc;

/**
 * {@link TrackEvent} is the base of all tracked events.
 */

public class TrackEvent {

    private String name;
    private String label;
    private long timestamp;

    private EventType type;
    private EventCategory category;

    private TrackEvent parent;
    private TrackEvent next;

    public final void setName(String value) {
        name = value;
    }

    public final String getName() {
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

    public final void setType(EventType type) {
        this.type = type;
    }

    public final EventType getType() {
        return type;
    }

    public final void setCategory(EventCategory category) {
        this.category = category;
    }

    public final EventCategory getCategory() {
        return category;
    }

    public final void setParent(TrackEvent parent) {
        this.parent = parent;
    }

    public final TrackEvent getParent() {
        return parent;
    }

    public final TrackEvent getNext() {
        return next;
    }

    public final void setNext(TrackEvent next) {
        this.next = next;
    }
}
