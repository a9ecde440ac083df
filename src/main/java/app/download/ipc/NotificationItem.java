package app.download.ipc;

import java.io.Serializable;

/**
 * One official message of the inbox: an article (type 2) or a text with a link (type 1).
 */
public class NotificationItem implements Serializable {
    public long id;
    public String local_id;
    public int type;
    public String title;
    public String content;
    public String link;
    public String linkTitle;
    public String pictureUrl;
    public String authorName;
    public String authorPictureUrl;
    public long createTime;
    public boolean clicked;
}
