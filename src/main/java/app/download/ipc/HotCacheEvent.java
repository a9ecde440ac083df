package app.download.ipc;

/**
 * Posted on the EventBus when the hot feed's first page has been loaded into its cache record
 * (DatabaseManager's named record) or could not be loaded.
 */
public class HotCacheEvent {

    public enum Status {
        HOME_LOAD_SUCCESS,
        HOME_LOAD_FAILED
    }

    private final Status status;

    public HotCacheEvent(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
