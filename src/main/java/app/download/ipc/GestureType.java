package app.download.ipc;

/**
 * A gesture on the camera preview that CameraView.mapGesture binds to an action.
 */
public enum GestureType {
    TAP
}
