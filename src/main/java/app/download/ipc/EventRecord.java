/*
 * Plain holder for a labelled count together with an elapsed time in milliseconds.
 */
package app.download.ipc;

class EventRecord {
    public String label;
    public int count;
    public long elapsedMillis;
}
