package app.download.ipc;

/**
 * The image loading set-up the app is given (the default one is {@link DefaultImageLoader}).
 */
public interface ApiUrls {
}
