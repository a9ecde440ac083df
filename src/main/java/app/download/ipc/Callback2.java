package app.download.ipc;

/**
 * Marker interface of callbacks.
 */
public interface Callback2 {
}
