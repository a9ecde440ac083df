/*
 * Marker type: an IntResultListener under its own name, adding no methods.
 */
package app.download.ipc;

public interface PushEventSink extends IntResultListener {
}
