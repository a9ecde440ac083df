/*
 * Launch settings passed to CustomTabsLauncher. It supplies the URL to open, the user agent from
 * AppContext and empty extras. It also supplies a web event handler whose callbacks do nothing.
 * The token check is delegated to ActivationChecker with the context from AppContext.
 */
package app.download.ipc;

import android.webkit.WebView;

import app.ads.DefaultWebviewActivity;

import java.util.HashMap;
import java.util.Map;

public class DefaultConfig implements CustomTabsLauncher.LaunchCallback {
    private String customUrl;
    private String defaultUrl;

    public DefaultConfig(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    @Override
    public Map<String, Object> getExtras() {
        // A new empty map is created on each call, so a caller can fill it without affecting later
        // calls.
        return new HashMap<>();
    }

    @Override
    public WebEventCallback createEventHandler() {
        // Every lifecycle callback is empty; to react to page events, override createEventHandler.
        return new WebEventCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onPageCreated(DefaultWebviewActivity activity, WebView webView) {
            }

            @Override
            public void onProgress(String url, long time) {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onDestroy() {
            }
        };
    }

    @Override
    public String getUserAgent() {
        return AppContext.getUserAgent();
    }

    @Override
    public String getUrl() {
        // customUrl wins once it is set. For example, with default "a", after setCustomUrl("b")
        // this returns "b", and after setCustomUrl(null) it returns "a" again.
        return customUrl == null ? defaultUrl : customUrl;
    }

    @Override
    public boolean hasValidToken() {
        return ActivationChecker.checkToken(AppContext.getContext());
    }

    @Override
    public String getDefaultUrl() {
        return defaultUrl;
    }

    public String getCustomUrl() {
        return customUrl;
    }

    public void setCustomUrl(String url) {
        this.customUrl = url;
    }
}
