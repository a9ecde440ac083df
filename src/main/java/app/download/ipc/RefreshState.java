package app.download.ipc;

/**
 * What a RefreshLayout is doing.
 */
public enum RefreshState {
    None,
    Refreshing,
    Loading
}
