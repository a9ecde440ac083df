package app.download.ipc;

/**
 * How the measured heart rate compares with the usual range.
 */
public enum BeatSpeed {
    NORMAL,
    FAST,
    TOO_FAST
}
