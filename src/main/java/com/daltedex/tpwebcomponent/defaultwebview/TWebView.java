package com.daltedex.tpwebcomponent.defaultwebview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.download.ipc.WebSession;

/**
 * The web component's WebView: JavaScript and DOM storage on, the page's start and finish told
 * to a WebPageStatusListener (through WebViewClientBase).
 */
public class TWebView extends WebView {
    /** Told when a page starts and finishes loading. */
    public interface WebPageStatusListener {
        void onPageFinished();

        void onPageStarted();
    }

    private final WebSession.SessionInfo sessionInfo;
    private WebPageStatusListener statusListener;
    private boolean pageFinished;

    @SuppressLint("SetJavaScriptEnabled")
    public TWebView(Context context, WebSession.SessionInfo sessionInfo) {
        super(context);
        this.sessionInfo = sessionInfo;
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClientBase());
    }

    public WebSession.SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public void setWebPageStatusListener(WebPageStatusListener listener) {
        statusListener = listener;
    }

    /** Marks the current page as loaded. */
    public void notifyPageFinished() {
        pageFinished = true;
    }

    public boolean isPageFinished() {
        return pageFinished;
    }

    /** Called when the screen comes back: the page's timers run again. */
    public void onWebViewResumed() {
        onResume();
    }

    /**
     * Lets the page itself take the back key; a page gets it only while a back handler of its
     * own is set, which this component sets none of, so the screen handles back.
     */
    public boolean handleBackPressed() {
        return false;
    }

    /** The client that tells the status listener; subclasses add their own handling. */
    public class WebViewClientBase extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            pageFinished = false;
            if (statusListener != null) {
                statusListener.onPageStarted();
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (statusListener != null) {
                statusListener.onPageFinished();
            }
        }
    }
}
