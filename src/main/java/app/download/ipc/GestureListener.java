/*
 * Receiver for drag deltas, scale factor with focus point, and fling start position with velocity;
 * TouchGestureHandler drives it.
 */
package app.download.ipc;

interface GestureListener {

    void onDrag(float dx, float dy);

    void onScale(float scaleFactor, float focusX, float focusY);

    void onFling(float startX, float startY, float velocityX, float velocityY);

}
