package app.download.ipc;

/**
 * A detail-page entry that wraps the feed object (post or feed item) it shows; the reporters read the
 * wrapped object.
 */
public class Detail {
    public final Object content;

    public Detail(Object content) {
        this.content = content;
    }
}
