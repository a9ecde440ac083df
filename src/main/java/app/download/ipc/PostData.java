package app.download.ipc;

import java.io.Serializable;

/**
 * A "me" page entry; displayData is a JSON list of DataItems to preview under it.
 */
public class PostData implements Serializable {
    private String displayData;

    public String getDisplayData() {
        return displayData;
    }
}
