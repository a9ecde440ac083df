package app.download.ipc;

/**
 * A layout that refreshes its list when pulled down and loads more when pulled up at the end
 * (com.scwang.smartrefresh.layout.SmartRefreshLayout); handed to the refresh and load-more listeners.
 */
public interface RefreshLayout {

    RefreshState getState();
}
