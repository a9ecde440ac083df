package app.download.ipc;

/**
 * The release stage in a version name ("1.2.0-BETA2"); earlier stages order first, a release last.
 */
public enum Stage {
    ALPHA,
    BETA,
    RC,
    RELEASE
}
