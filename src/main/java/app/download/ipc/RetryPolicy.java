/*
 * Lowers a retry count by connection quality: any value at or below POOR in enum order gives 1,
 * MODERATE gives one fewer (3 becomes 2), and others keep it.
 */
package app.download.ipc;

public class RetryPolicy implements RetryCountAdjuster {

    public RetryPolicy() {
    }

    @Override
    public int adjustRetries(int maxRetries, ConnectionQuality type) {
        int adjustedRetries = maxRetries;

        if (type.ordinal() <= ConnectionQuality.POOR.ordinal()) {
            adjustedRetries = 1;
        } else if (type == ConnectionQuality.MODERATE) {
            adjustedRetries = adjustedRetries - 1;
        }

        return adjustedRetries;
    }
}
