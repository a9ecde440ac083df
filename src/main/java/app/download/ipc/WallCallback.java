package app.download.ipc;

/**
 * Callback that could be triggered when the wall data is ready
 */
public interface WallCallback {
    /**
     * Triggered when the wall data is ready
     * @param wallData is the data
     */
    void onWallLoaded(WallData wallData);
}
