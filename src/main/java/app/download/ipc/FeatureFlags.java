package app.download.ipc;

/**
 * Switches of the community feeds. {@link Gate} is open while the hot feed's first page (the cache load
 * told by HotCacheEvent) has come and the feed lives; load-more then reports its page count.
 */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static final class Gate {
        private static volatile boolean enabled;

        private Gate() {
        }

        public static void setEnabled(boolean value) {
            enabled = value;
        }

        public static boolean isEnabled() {
            return enabled;
        }
    }
}
