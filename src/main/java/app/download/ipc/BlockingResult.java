/*
 * Hands one value from a producer to a waiting thread. reset arms a single-count latch, complete
 * stores the value and releases the latch, and await blocks until release or timeout, then returns
 * the value and disarms. expectSkip, called while disarmed, makes later completions be discarded.
 */
package app.download.ipc;

import android.support.annotation.NonNull;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class BlockingResult<T> {

    private CountDownLatch latch;

    private int pendingSkips;
    private T value;

    BlockingResult() { }
    BlockingResult(boolean shouldInitialize) {
        if (shouldInitialize) {
            reset();
        }
    }

    private boolean isWaiting() {
        return latch != null;
    }

    void reset() {
        if (isWaiting()) {
            throw new RuntimeException(StringDecoder.decode(""));
        }

        value = null;
        latch = new CountDownLatch(1); // start latch in closed state
    }

    void expectSkip() {
        if (!isWaiting()) {
            pendingSkips++;
        }
    }

    /**
     * Pending skips are used up first, even while armed. A completion that arrives with nothing
     * armed is dropped.
     */
    void complete(T value) {
        if (pendingSkips > 0) {
            pendingSkips--;
            return;
        }
        if (!isWaiting()) {
            return;
        }
        this.value = value;
        latch.countDown();
    }

    T await(long timeoutMsec) {
        return awaitWithUnit(timeoutMsec, TimeUnit.MILLISECONDS);
    }

    T awaitDefault() {
        return awaitWithUnit(1, TimeUnit.MINUTES);
    }

    private T awaitWithUnit(long timeout, @NonNull TimeUnit unit) {
        try {
            latch.await(timeout, unit);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

        // After a timeout the value is still null, so null is returned. Clearing the latch means
        // reset must be called again before the next wait.
        final T result = this.value;
        value = null;
        latch = null;
        return result;
    }
}
