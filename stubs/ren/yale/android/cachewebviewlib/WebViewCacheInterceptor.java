// Stands in for CacheWebView's ren.yale.android.cachewebviewlib.WebViewCacheInterceptor: the settings of the web cache
// (here the WebView's own HTTP cache does the caching; the builder names the directory that clearCache empties).
package ren.yale.android.cachewebviewlib;

import android.content.Context;

import java.io.File;

public class WebViewCacheInterceptor {

    public static class Builder {
        final Context context;
        File cachePath;

        public Builder(Context context) {
            this.context = context;
            this.cachePath = new File(context.getCacheDir(), "CacheWebViewCache");
        }

        public Builder setCachePath(File file) {
            if (file != null) {
                cachePath = file;
            }
            return this;
        }
    }
}
