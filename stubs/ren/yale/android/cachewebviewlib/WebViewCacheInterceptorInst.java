// Stands in for CacheWebView's ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst: the process-wide web cache.
// Requests are left to the WebView, whose own HTTP cache keeps the pages; clearCache empties that cache.
package ren.yale.android.cachewebviewlib;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.lang.ref.WeakReference;

public class WebViewCacheInterceptorInst {
    private static final WebViewCacheInterceptorInst INSTANCE = new WebViewCacheInterceptorInst();

    private File cachePath;
    private WeakReference<WebView> lastWebView;

    public static WebViewCacheInterceptorInst getInstance() {
        return INSTANCE;
    }

    public void init(WebViewCacheInterceptor.Builder builder) {
        if (builder != null) {
            cachePath = builder.cachePath;
        }
    }

    /** Null: the WebView loads the request itself, through its HTTP cache. */
    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        return null;
    }

    /** Null: the WebView loads the address itself, through its HTTP cache. */
    public WebResourceResponse interceptRequest(String url) {
        return null;
    }

    public void loadUrl(WebView webView, String url) {
        if (webView == null) {
            return;
        }
        lastWebView = new WeakReference<>(webView);
        webView.loadUrl(url);
    }

    public void clearCache() {
        WebView webView = lastWebView != null ? lastWebView.get() : null;
        if (webView != null) {
            webView.clearCache(true);
        }
        if (cachePath != null) {
            delete(cachePath);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
