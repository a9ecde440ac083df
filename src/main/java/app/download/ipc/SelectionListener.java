package app.download.ipc;

/**
 * Listener for selection and deselection of items.
 *
 * @param <T> The type of item being observed
 */
public interface SelectionListener<T> {

    /**
     * Separate callbacks for selecting and deselecting the same item type.
     */
    void onSelect(T item);

    void onDeselect(T item);
}
