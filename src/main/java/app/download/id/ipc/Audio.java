package app.download.id.ipc;

/**
 * Whether CameraView records sound (off: pictures only).
 */
public enum Audio {
    OFF
}
