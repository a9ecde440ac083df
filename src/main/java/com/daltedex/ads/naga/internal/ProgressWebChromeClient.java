package com.daltedex.ads.naga.internal;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Tells the ad browser's listener when the page has loaded completely.
 */
public class ProgressWebChromeClient extends WebChromeClient {
    public final AdWebView webView;

    public ProgressWebChromeClient(AdWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress >= 100) {
            AdWebView.recordEvent(webView, "loaded");
            if (AdWebView.getListener(webView) != null) {
                AdWebView.getListener(webView).onLoaded();
            }
        }
    }
}
