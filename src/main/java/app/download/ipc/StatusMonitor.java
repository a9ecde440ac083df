package app.download.ipc;

/**
 * A monitor a download task may carry; the task only keeps it.
 */
public interface StatusMonitor {
}
