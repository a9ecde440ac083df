package app.download.ipc;

/**
 * The kinds of content lists the content service gives.
 */
public final class ContentApi {
    public static final String INTERESTS = "interests";

    private ContentApi() {
    }
}
