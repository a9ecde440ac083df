/*
 * Contract for a controller that drives Custom Tabs and a WebView. It is configured with a
 * LaunchCallback, a CustomTabsIntent.Builder and a session callback, then opens or loads URLs, and
 * offers release and reset for teardown.
 */
package app.download.ipc;

import android.support.customtabs.CustomTabsIntent;
import android.webkit.WebView;

public interface TabsController {
    JsBridge createWebClient(WebView webView);

    void setConfig(CustomTabsLauncher.LaunchCallback legacy);

    void configureTabs(CustomTabsIntent.Builder legacy);

    void attachWebView(WebView webView);

    void setCallback(WebSessionManager.SessionCallback legacy);

    void release();

    void open();

    CustomTabsIntent.Builder getTabsBuilder();

    void loadUrl(String url);

    void openUrl(String url);

    void reset();
}
