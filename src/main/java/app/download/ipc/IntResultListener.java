/*
 * Callback that receives a single int result code.
 */
package app.download.ipc;

public interface IntResultListener {
    void onResult(int i);
}
