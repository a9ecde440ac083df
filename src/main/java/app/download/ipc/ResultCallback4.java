package app.download.ipc;

public interface ResultCallback4<T> {
    void onSuccess(T value);

    void onError(Exception e);
}
