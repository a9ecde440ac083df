/*
 * Intercepts WebView navigation inside an AdCardView and turns touch-driven link loads into ad
 * actions. A load counts only if a listener is set and TickerCallback recorded a touch-up less
 * than a second ago. The click time is then reset, so one touch triggers at most one action. The
 * URL is routed by scheme and host or by exact value to dismiss or to onSelected, and is consumed;
 * other loads get the default WebViewClient handling.
 */
package com.daltedex.ads.naga.internal;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URI;

import app.download.ipc.StringCrypto;

public class WebViewUrlHandler extends WebViewClient {

    public final AdCardView owner;

    public WebViewUrlHandler(AdCardView owner) {
        this.owner = owner;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // only navigation that follows a touch within the last second is handled here
        if (url != null && AdCardView.getListener(owner) != null && AdCardView.getClickTime(owner) != 0 && System.currentTimeMillis() - AdCardView.getClickTime(owner) < 1000L) {
            // Reset before parsing, so a second load in the same second is not treated as another
            // click.
            AdCardView.setClickTime(owner, 0L);

            String scheme;
            String host;
            try {
                URI uri = new URI(url);
                scheme = uri.getScheme();
                host = uri.getHost();
            } catch (Exception e) {
                // A URL that cannot be parsed is consumed with no action.
                return true;
            }

            try {
                if (StringCrypto.decryptString("").equals(scheme)) {
                    // A matching scheme with a different host is consumed with no action.
                    if (StringCrypto.decryptString("").equals(host)) {
                        ((AdSelectionListener) AdCardView.getListener(owner)).controller.dismiss();
                    }
                } else if (StringCrypto.decryptString("").equals(url)) {
                    ((AdSelectionListener) AdCardView.getListener(owner)).onSelected(null, AdCardView.getClickIds(owner));
                } else {
                    ((AdSelectionListener) AdCardView.getListener(owner)).onSelected(url, AdCardView.getClickIds(owner));
                }
            } catch (Exception e) {
                // the url is consumed even when dispatching fails
            }

            return true;
        }
        // Default handling for loads not tied to a recent touch.
        return super.shouldOverrideUrlLoading(view, url);

    }

}
