package app.download.id.ipc;

/**
 * The flash mode of CameraView.
 */
public enum Flash {
    OFF, ON, AUTO
}
