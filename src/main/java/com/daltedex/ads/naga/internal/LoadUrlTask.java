package com.daltedex.ads.naga.internal;

/**
 * Notes a page the ad page navigated to and tells the browser's listener of it.
 */
public class LoadUrlTask implements Runnable {
    public final BrowserWebViewClient client;
    public final String url;

    public LoadUrlTask(BrowserWebViewClient client, String url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void run() {
        AdWebView.recordEvent(client.webView, url);
        if (AdWebView.getListener(client.webView) != null) {
            AdWebView.getListener(client.webView).onUrlRequest(url);
        }
    }
}
