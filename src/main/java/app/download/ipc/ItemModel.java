/*
 * List entry tagged with a view type, plus an untyped data payload.
 */
package app.download.ipc;

public class ItemModel {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_SPECIAL = 1;

    /**
     * The initializer is always replaced by the constructor argument, which is not checked against
     * the two constants.
     */
    public int viewType = TYPE_NORMAL;
    public Object data;

    public ItemModel(int viewType) {
        this.viewType = viewType;
    }
}
