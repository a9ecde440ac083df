package app.download.ipc;

public interface MetricsListener {
    /**
     * Called by {@link WatchServiceClient} on each polling cycle with the latest monitor values.
     */
    void onMetricsUpdated(int count, float first, float second);
}
