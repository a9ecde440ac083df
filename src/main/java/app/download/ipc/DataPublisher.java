package app.download.ipc;

/**
 * A source of data shown by a PageObserver: it records while shown, tells the observer of
 * progress and new data, and can be reset.
 */
public interface DataPublisher<T> {
    void setListener(PageObserver<T> listener);

    void removeListener(PageObserver<T> listener);

    void notifyProgress(int progress);

    void notifyUpdate();

    void startRecording();

    void stopRecording();

    void reset();
}
