package app.download.ipc;

/**
 * A row the list adapter inserts among its items (e.g. the ad slot); its view type picks the holder,
 * -1 meaning the adapter's default type.
 */
public class PlaceholderItem {

    private int viewType = -1;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
