package app.download.ipc;

/**
 * Callback receiving a long ID value.
 */
public interface IdCallback {

    /**
     * The id arrives as a primitive long, so it is never null.
     */
    void onIdReceived(long id);
}
