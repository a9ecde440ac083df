package app.download.ipc;

/**
 * The app store package the user was sent to for rating, kept until that package is installed
 * or updated (PackageChangeReceiver clears it).
 */
public final class RatingStoreResolver {
    private static volatile String cachedPackage;

    private RatingStoreResolver() {
    }

    public static String getCachedPackage() {
        return cachedPackage;
    }

    public static void clearCachedPackage() {
        cachedPackage = null;
    }
}
