package com.daltedex.ads.naga.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The SDK's web view: scripts and storage on, files off, and a click the SDK can make itself.
 */
public class TouchAwareLayout extends WebView {

    public TouchAwareLayout(Context context) {
        super(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void applyDefaultSettings() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
    }

    public void click() {
        performClick();
    }
}
