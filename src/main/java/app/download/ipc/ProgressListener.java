/*
 * Callback that receives progress reported as an int percent.
 */
package app.download.ipc;

public interface ProgressListener {
    void onProgress(int percent);
}
