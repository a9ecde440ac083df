package app.download.ipc;

/**
 * Loads a post's cover picture through {@link ImageLoader}: fitted to its view, or filling it with the top
 * kept (TOP_CROP). The loads and ImageScaleType are {@link CoverImageLoader}'s.
 */
public final class ScaledImageLoader extends CoverImageLoader {

    public static final ScaledImageLoader INSTANCE = new ScaledImageLoader();

    private ScaledImageLoader() {
    }
}
