/*
 * Generic listener told when an item of type T is added, updated or deleted.
 */
package app.download.ipc;

public interface ItemActionListener<T> {
    void onItemAdd(T t);

    void onItemUpdate(T t);

    void onItemDeleted(T t);
}
