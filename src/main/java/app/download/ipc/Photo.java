package app.download.ipc;

import java.io.Serializable;

/**
 * A picture on the device, by its file path.
 */
public class Photo implements Serializable {
    private final String path;

    public Photo(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
