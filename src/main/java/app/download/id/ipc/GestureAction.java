package app.download.id.ipc;

/**
 * What a gesture on CameraView's preview does: focus on the touched point and show a marker there.
 */
public enum GestureAction {
    FOCUS_WITH_MARKER
}
