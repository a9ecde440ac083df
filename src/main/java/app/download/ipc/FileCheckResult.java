package app.download.ipc;

/**
 * Result of checking a downloaded file against its expected hash.
 */
public enum FileCheckResult {
    VALID,
    FILE_MISSING,
    HASH_EMPTY,
    HASH_MISMATCH
}
