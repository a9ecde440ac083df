package com.daltedex.ads.naga.internal;

/**
 * Notes a resource the ad page requested (the page's load events are reported when it closes).
 */
public class InterceptRequestTask implements Runnable {
    public final BrowserWebViewClient client;
    public final String url;

    public InterceptRequestTask(BrowserWebViewClient client, String url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void run() {
        AdWebView.recordEvent(client.webView, url);
    }
}
