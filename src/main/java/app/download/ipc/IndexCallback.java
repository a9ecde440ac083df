/*
 * Single-method callback that receives the new int index when that index changes.
 */
package app.download.ipc;

public interface IndexCallback {

    void onIndexChanged(int index);
}
