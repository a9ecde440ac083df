package app.download.id.ipc;

/**
 * Which camera CameraView shows: the back or the front one.
 */
public enum Facing {
    BACK, FRONT
}
