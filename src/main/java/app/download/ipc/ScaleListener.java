/*
 * Callback that receives a scale factor and the focus point it scales around.
 */
package app.download.ipc;

public interface ScaleListener {

    void onScale(float scaleFactor, float focusX, float focusY);

}
