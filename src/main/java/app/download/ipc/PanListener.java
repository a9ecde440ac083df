/*
 * Callback that receives the x and y deltas of a pan movement.
 */
package app.download.ipc;

public interface PanListener {

    void onPan(float dx, float dy);

}
