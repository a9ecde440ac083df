package app.download.ipc;

/**
 * Generic selection listener that takes an item either with its index or alone.
 */
public interface ItemSelectListener2<T> {
    void onSelectedAt(T item, int index);

    void onSelected(T t);
}
