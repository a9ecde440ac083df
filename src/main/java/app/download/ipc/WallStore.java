/*
 * Holds one process-wide WallData and its raw JSON text in a lazily created shared instance.
 * WallLoader writes both, and reads the data back to answer callbacks.
 */
package app.download.ipc;

import android.support.annotation.Nullable;

public class WallStore {

    private static WallStore instance;

    public static WallStore getInstance() {
        if (instance == null) {
            synchronized (WallStore.class) {
                if (instance == null) {
                    instance = new WallStore();
                }
            }
        }
        return instance;
    }

    /**
     * Null until a delivery sets it; a failed load sets it back to null.
     */
    private WallData wallData;

    private String wallJson;

    private WallStore() {
    }

    public WallData getWallData() {
        return wallData;
    }

    public void setWallData(WallData wallData) {
        this.wallData = wallData;
    }

    public void setWallJson(String wallJson) {
        this.wallJson = wallJson;
    }

    @Nullable
    public String getWallJson() {
        return wallJson;
    }
}
