package app.download.id.ipc;

/**
 * The grid CameraView draws over its preview (none).
 */
public enum Grid {
    OFF
}
