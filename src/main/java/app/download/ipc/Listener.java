package app.download.ipc;

/**
 * Hears the usage service's daily checks: each check, and the first check of a new day or of a
 * new 24 hours (onCompletedWithResult(true) for 24 hours passed, false for a new calendar day).
 */
public interface Listener {
    void onCompleted();

    void onCompletedWithResult(boolean result);
}
