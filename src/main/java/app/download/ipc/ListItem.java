package app.download.ipc;

import java.io.Serializable;

/**
 * One answer of a daily record as the server lists it: the question ({@code qid}), the answer
 * ({@code rid}), and the icon the app shows for it.
 */
public class ListItem implements Serializable {

    private long qid;
    private long rid;
    /** The answer's icon, looked up locally from the record questions. */
    public transient int iconId;

    public long getQid() {
        return qid;
    }

    public long getRid() {
        return rid;
    }
}
