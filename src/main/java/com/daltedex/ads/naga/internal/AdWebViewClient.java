package com.daltedex.ads.naga.internal;

import android.os.SystemClock;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The html ad's page: notes when it has loaded, and opens the links it follows as the ad's target.
 */
public class AdWebViewClient extends WebViewClient {
    public final HtmlAdView view;

    public AdWebViewClient(HtmlAdView view) {
        this.view = view;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        HtmlAdView.setLoadFinished(view, true);
        HtmlAdView.setLoadTime(view, SystemClock.elapsedRealtime());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        AdSession request = HtmlAdView.getSession(view);
        if (request == null || HtmlAdView.isDestroyed(view)) {
            return false;
        }
        AdUtils.handleAdAction(url, request, view.context);
        return true;
    }
}
