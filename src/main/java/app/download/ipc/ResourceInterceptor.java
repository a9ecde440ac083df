package app.download.ipc;

/**
 * A hook a download task may carry to look at its resources; the task only keeps it.
 */
public interface ResourceInterceptor {
}
