package app.download.id.ipc;

/**
 * The white balance CameraView sets on the camera.
 */
public enum WhiteBalance {
    AUTO
}
