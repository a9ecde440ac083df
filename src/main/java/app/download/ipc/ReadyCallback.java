/*
 * Declares a single no-argument callback method, onReady, for listeners to implement.
 */
package app.download.ipc;

public interface ReadyCallback {
    void onReady();
}
