package app.download.ipc;

/**
 * Bandwidth class of the current connection, from worst to best; UNKNOWN while nothing was sampled.
 */
public enum ConnectionQuality {
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT,
    UNKNOWN
}
