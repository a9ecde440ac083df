package app.download.ipc;

import java.io.Serializable;

/**
 * One row of a mixed list: its view type and the object it shows; cco and ccm carry a row's extras
 * (the post a cover belongs to, and the cover's margin).
 */
public class ItemHolder<T> implements Serializable {
    public int itemType;
    public T data;
    public Object cco;
    public Object ccm;

    public ItemHolder(int itemType, T data) {
        this.itemType = itemType;
        this.data = data;
    }
}
