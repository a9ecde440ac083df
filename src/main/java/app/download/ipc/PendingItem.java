package app.download.ipc;

import java.io.Serializable;

/**
 * A community group offered to join: its id, name, header picture, member count and its hot and
 * new marks, and whether it was clicked.
 */
public class PendingItem implements Serializable {
    public long id;
    public String name;
    public String headerPictureUrl;
    public int subscribeTotal;
    public boolean hot;
    public boolean fresh;
    public boolean clicked;

    public boolean isHot() {
        return hot;
    }

    public boolean isNew() {
        return fresh;
    }
}
