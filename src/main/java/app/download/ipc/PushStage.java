package app.download.ipc;

/**
 * The stage of a push's life a push record is about.
 */
public enum PushStage {
    /** The push was received. */
    REC,
    /** The push was shown. */
    SHOW,
    /** The push was clicked. */
    CLICK
}
