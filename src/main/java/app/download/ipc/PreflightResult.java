package app.download.ipc;

/**
 * Result of checking a finished download's file before it is reported done: OK, or which check failed
 * (B: the temporary file is missing, C: the target cannot be written, D: the rename failed).
 */
public enum PreflightResult {
    OK,
    ERROR_B,
    ERROR_C,
    ERROR_D
}
