package app.download.ipc;

/**
 * A gesture on the camera preview (recognised by its gesture layers) that CameraView.mapGesture binds to
 * an action.
 */
public enum GestureType {
    TAP, LONG_TAP, PINCH
}
