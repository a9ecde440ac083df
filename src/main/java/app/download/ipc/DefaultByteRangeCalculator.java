package app.download.ipc;

/**
 * Delay before a failed download is retried later, from how many retries are already used: none at first,
 * then longer waits as the retries run out.
 */
public class DefaultByteRangeCalculator implements ByteRangeCalculator {

    @Override
    public long computeRange(int retriesUsed, int maxRetries) {
        if (retriesUsed <= 0) {
            return 0L;
        }
        if (retriesUsed == 1) {
            return 3000L;
        }
        if (retriesUsed == 2) {
            return 15000L;
        }
        if (retriesUsed == 3) {
            return 30000L;
        }
        return 300000L;
    }
}
