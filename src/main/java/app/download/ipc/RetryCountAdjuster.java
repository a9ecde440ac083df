package app.download.ipc;

/**
 * Adjusts a count (chunks, retries) to the quality of the current connection.
 */
public interface RetryCountAdjuster {
    int adjustRetries(int maxRetries, ConnectionQuality type);
}
