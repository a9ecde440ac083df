package app.download.ipc;

import java.io.Serializable;

/**
 * The server's plain acknowledgement of an upload or config call.
 */
public class FeedResult2 implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
