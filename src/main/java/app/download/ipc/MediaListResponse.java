package app.download.ipc;

import java.io.Serializable;
import java.util.List;

/**
 * The interest groups (topics) the user has joined and the ones recommended to them.
 */
public class MediaListResponse implements Serializable {
    public List<PendingItem> subscribed;
    public List<PendingItem> interests;
}
