package app.download.id.ipc;

/**
 * Receives CameraView's events; override the ones wanted.
 */
public abstract class CameraListener {

    /** A picture was captured: its JPEG bytes. */
    public void onPictureTaken(byte[] jpeg) {
    }
}
