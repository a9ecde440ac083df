package app.download.ipc;

/**
 * A notification message (type 4103): what to show and where a tap leads.
 */
public class NotifyMessage extends BaseMessage {
    public static final int TYPE = 4103;

    private String targetUrl;
    private String content;
    private String iconUrl;
    private String title;

    @Override
    public int getType() {
        return TYPE;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "NotifyMessage{id=" + getMessageId() + ", title=" + title + ", target=" + targetUrl + "}";
    }
}
