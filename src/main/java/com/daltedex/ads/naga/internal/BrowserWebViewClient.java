/*
 * The web client for AdWebView. It clears the view's redirect flag when a page starts, forwards
 * page-start and error events to the view's listener, and reports load errors to AdEventReporter
 * with the ad config's identifiers. It also passes URL loads through the view's URL handling.
 * Depending on the config's mode, it posts a task to the main thread for each intercepted request
 * or overridden URL load.
 */
package com.daltedex.ads.naga.internal;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.download.ipc.StringCrypto;

public class BrowserWebViewClient extends WebViewClient {
    public final AdWebView webView;

    public BrowserWebViewClient(AdWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        String message = StringCrypto.decryptString("") + url;

        super.onPageStarted(view, url, favicon);
        // A new page load resets the redirect flag, before the listener is told.
        AdWebView.setRedirecting(webView, false);

        if (AdWebView.getListener(webView) != null) {
            AdWebView.getListener(webView).onPageStarted(url);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        String message = StringCrypto.decryptString("") + errorCode + StringCrypto.decryptString("") + description
                + StringCrypto.decryptString("") + failingUrl;

        super.onReceivedError(view, errorCode, description, failingUrl);

        // The error is reported even when no listener is set. This reads the config without a null
        // check, unlike the intercept methods below.
        AdEventReporter.getInstance().reportErrorEvent(
                errorCode, description, failingUrl,
                AdWebView.getConfig(webView).placementId,
                AdWebView.getConfig(webView).token,
                AdWebView.getConfig(webView).adSource,
                AdWebView.getConfig(webView).appName
        );

        if (AdWebView.getListener(webView) != null) {
            AdWebView.getListener(webView).onError(errorCode, description, failingUrl);
        }
    }

    @Nullable
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Only mode 2 posts a task, for each intercepted request. The response always comes from
        // the parent class, so the request itself is not changed.
        if ((AdWebView.getConfig(webView) != null) && (AdWebView.getConfig(webView).mode == 2)) {
            MainThread.post(new InterceptRequestTask(this, url));
        }
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Mode 1 posts a task for each URL. Posting it does not block the handling below.
        if ((AdWebView.getConfig(webView) != null) && (AdWebView.getConfig(webView).mode == 1)) {
            MainThread.post(new LoadUrlTask(this, url));
        }
        // When the view handles the URL, such as a non-network link or an APK, returning true
        // stops the web view from loading it.
        if (AdWebView.interceptUrl(webView, url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
