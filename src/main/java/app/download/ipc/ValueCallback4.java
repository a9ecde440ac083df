package app.download.ipc;

public interface ValueCallback4<T> {
    void onLoadStart();

    void onLoadFailed(@Nullable2 Integer code, @Nullable2 String message);

    void onLoadSuccess(@Nullable2 Holder<T> result);

    void onLoadFinished();

    void onRefresh();
}
