package app.download.ipc;

public interface EventCallback {
    void onEvent(@NonNull SourceHolder sourceHolder);
}
