package app.download.ipc;

public interface Callbacks2 {

    interface ValueCallback<T> {
        void onValue(T value);
    }

    interface ActionCallback {
        void onAction();
    }

    interface PairCallback<T, V> {
        void onResult(T item, V result);
    }
}
