package app.download.ipc;

import java.util.List;

/**
 * A post as the app shows it right after publishing it: the post with the pictures it uploaded
 * (kept on the device only, so not part of the post's JSON).
 */
public class Article extends Post {
    public transient List<UploadedImage> pictures;
    public transient UploadedImage thumbnail_url;
}
