package app.download.ipc;

/**
 * The default image loading set-up: nothing beyond Glide's defaults.
 */
public class DefaultImageLoader implements ApiUrls {
}
