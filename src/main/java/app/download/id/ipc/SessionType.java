package app.download.id.ipc;

/**
 * What CameraView captures: pictures.
 */
public enum SessionType {
    PICTURE
}
