/*
 * Maps a running count of transferred bytes to a throttle value.
 */
package app.download.ipc;

public interface DelayCalculator {
    int throttle(long bytesTransferred);
}
