package app.download.ipc;

/**
 * The image loading set-up the app is given (the default one is {@link DefaultConfig3}).
 */
public interface ApiUrls {
}
