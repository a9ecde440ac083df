package app.download.ipc;

public interface Holder<T> {
    void setValue(@Nullable2 T value);

    @Nullable2
    T getValue();
}
