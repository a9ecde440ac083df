/*
 * Holds one process-wide Config2, set through setConfig, and hands out its parts, creating a
 * default logger, image loader or cache on first request when none was set. getApplication fills a
 * missing Application by trying two reflective static calls in turn, reporting each failure to
 * ErrorReporter2 and returning null if both fail. Every getter reads the shared static config, so
 * setConfig must run before any of them.
 */
package app.download.ipc;

import android.app.Application;
import android.support.annotation.NonNull;

public final class AppHolder {

    private static Config2 config;
    public static Boolean initialized = false;

    private AppHolder() {

    }

    public static void setConfig(@NonNull Config2 cfg) {

        AppHolder.config = cfg;
    }

    public static Application getApplication() {

        // The reflective lookup runs only while no Application is stored; a successful result is
        // cached in config, so later calls return it directly.
        if (config.application == null) {

            try {
                loadApplicationReflectively();
            } catch (Exception e) {
        ErrorReporter2.report(e);

                // The fallback runs only after the first lookup threw; its own failure is reported
                // too and leaves application null.
                try {
                    loadApplicationFallback();
                } catch (Exception e1) {
        ErrorReporter2.report(e1);
                }
            }
        }

        return config.application;
    }

    /**
     * Invokes a no-argument static method on a class, both named by decoded strings, and stores
     * the result cast to Application.
     */
    private static void loadApplicationReflectively() throws Exception {

        config.application = (Application) Class.forName(StringDecoder.decryptString(""))
            .getMethod(StringDecoder.decryptString("")).invoke(null, (Object[]) null);
    }

    private static void loadApplicationFallback() throws Exception {

        config.application = (Application) Class.forName(StringDecoder.decryptString(""))
            .getMethod(StringDecoder.decryptString("")).invoke(null, (Object[]) null);
    }

    /**
     * Returns false rather than installing the default logger when none is configured, unlike
     * getLogger.
     */
    public static boolean isDebugEnabled() {

        if (config.logger != null) {

            return config.logger.isSupported();
        } else {
            return false;
        }
    }

    /**
     * Lazily installs a ReflectiveChannelProvider into the shared config, so later calls reuse it.
     */
    public static ChannelProvider getLogger() {

        if (config.logger == null) {

            config.setLogger(new ReflectiveChannelProvider());
        }

        return config.logger;
    }

    public static ApiUrls getImageLoader() {

        if (config.imageLoader == null) {

            config.setImageLoader(new DefaultImageLoader());
        }

        return config.imageLoader;
    }

    public static EventTracker4 getCache() {

        if (config.cache == null) {
            config.setCache(new ReflectiveEventTracker());
        }

        return config.cache;
    }

    /**
     * Never returns null: an unset key becomes the empty string.
     */
    public static String getAppKeyOrEmpty() {
        return config.appKey == null ? "" : config.appKey;
    }

    /**
     * Builder-style settings; each setter returns this so calls can chain, and the private
     * no-argument constructor leaves only the Application constructor public.
     */
    public static class Config2 {

        private Application application;

        private String appKey;

        private ApiUrls imageLoader;

        private ChannelProvider logger;

        private EventTracker4 cache;

        private Config2() {

        }

        public Config2(Application application) {

            this.application = application;
        }

        public Config2 setImageLoader(ApiUrls imageLoader) {

            this.imageLoader = imageLoader;
            return this;
        }

        public Config2 setLogger(ChannelProvider logger) {

            this.logger = logger;
            return this;
        }

        public Config2 setCache(EventTracker4 cache) {

            this.cache = cache;
            return this;
        }

        public Config2 setAppKey(String appKey) {
            this.appKey = appKey;

            return this;
        }
    }
}
