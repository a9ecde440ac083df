/*
 * Interface that reports empty, loading and has-more state and accepts retry, refresh and clear
 * requests.
 */
package app.download.ipc;

public interface ToggleStateHandler {
    boolean isEmpty();

    boolean isLoading();

    boolean hasMore();

    void onRetry();

    void onRefresh();

    void onClear();
}
