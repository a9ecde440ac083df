package app.download.ipc;

public interface Cancelable {
    void cancel();

    boolean isCancelled();
}
