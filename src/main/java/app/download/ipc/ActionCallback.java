/*
 * Pair of hooks called when an action starts and when it finishes.
 */
package app.download.ipc;

public interface ActionCallback {
    void onStart();
    void onFinish();
}
