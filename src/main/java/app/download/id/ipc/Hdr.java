package app.download.id.ipc;

/**
 * High dynamic range capture in CameraView (off).
 */
public enum Hdr {
    OFF
}
