package app.download.ipc;

import java.io.Serializable;

/**
 * A picture the server keeps: its key, address and size.
 */
public class UploadedImage implements Serializable {
    public String picture_key;
    public String picture_url;
    public int picture_width;
    public int picture_height;
}
