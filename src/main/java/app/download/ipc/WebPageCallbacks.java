package app.download.ipc;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Hears the life of a web page screen: made (with its web view), loaded, paused, resumed, gone.
 */
public interface WebPageCallbacks {
    void onPageCreated(Activity activity, WebView webView);

    void onPageLoaded();

    void onPagePaused();

    void onPageResumed();

    void onPageDestroyed();
}
