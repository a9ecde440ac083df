/*
 * Receives the report built for each uncaught exception that CrashHandler3 catches.
 */
package app.download.ipc;

public interface CrashListener {
    void onCrash(CrashReport2 report);
}
