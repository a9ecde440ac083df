package app.download.ipc;

/**
 * The default image loading set-up: nothing beyond Glide's defaults.
 */
public class DefaultConfig3 implements ApiUrls {
}
