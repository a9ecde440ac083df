/*
 * Contract that maps an int offset and an int threshold to a long.
 */
package app.download.ipc;

public interface ByteRangeCalculator {
    long computeRange(int offset, int threshold);
}
