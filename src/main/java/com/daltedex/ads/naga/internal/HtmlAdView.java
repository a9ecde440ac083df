/*
 * Shows an ad's HTML inside a TouchDetectorView web view that is added to this frame layout.
 * setData rejects empty HTML, stores a timestamp extra on the session and calls renderAd. renderAd
 * creates the web view on first use and sets a fresh AdWebViewClient on every call. It then loads
 * the HTML, sizes the view and registers an AttachPreDrawListener. Attaching cancels the hide
 * runnable and detaching schedules it for 3 s later. The static helpers read or write a given
 * view's fields from outside an instance.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import app.download.ipc.StringCrypto;

public class HtmlAdView extends BaseAdView {
    public TouchDetectorView webView;

    public boolean attached;
    public long loadTime;
    public boolean loadFinished;

    /**
     * Posted 3000 ms after detach and removed on reattach, so a detach that is shorter than that
     * never runs it.
     */
    public Runnable hideRunnable = new AutoHideRunnable(this);

    public HtmlAdView(@NonNull Context context) {
        super(context);
    }

    /**
     * ViewTreeObserver throws IllegalStateException once it is no longer alive, so the listener is
     * removed only while it still is.
     */
    public static void removePreDrawListener(HtmlAdView view, ViewTreeObserver.OnPreDrawListener listener) {
        if (view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnPreDrawListener(listener);
        }
    }

    /**
     * Returns the value it stored, so a caller can set the field and use the value in one
     * expression.
     */
    public static long setLoadTime(HtmlAdView view, long loadTime) {
        view.loadTime = loadTime;
        return loadTime;
    }

    public static boolean isAttached(HtmlAdView view) {
        return view.attached;
    }

    public static boolean setLoadFinished(HtmlAdView view, boolean loadFinished) {
        view.loadFinished = loadFinished;
        return loadFinished;
    }

    public static boolean isDestroyed(HtmlAdView view) {
        return view.destroyed;
    }

    public static long getLoadTime(HtmlAdView view) {
        return view.loadTime;
    }

    /**
     * Reads the same destroyed flag as isDestroyed.
     */
    public static boolean isDisposed(HtmlAdView view) {
        return view.destroyed;
    }

    public static boolean isLoadFinished(HtmlAdView view) {
        return view.loadFinished;
    }

    public static AdItem getAdItem(HtmlAdView view) {
        return view.adItem;
    }

    public static AdSession getSessionTracker(HtmlAdView view) {
        return view.adRequest;
    }

    /**
     * getSessionTracker, getSessionLogger and getSession all return the same adRequest object.
     */
    public static AdSession getSessionLogger(HtmlAdView view) {
        return view.adRequest;
    }

    public static AdSession getSession(HtmlAdView view) {
        return view.adRequest;
    }

    @Override
    public void setData(@NonNull AdItem data) throws AdException {
        this.adItem = data;

        // adItem is already replaced before this check, so a rejected item still stays on the
        // view.
        if (TextUtils.isEmpty(this.adItem.button.html)) {
            throw new AdException(AdErrorCode.EMPTY_HTML);
        }

        String key = StringCrypto.decryptString("");
        // Any Throwable from putExtra or renderAd becomes a RENDER_FAILED AdException, and the
        // original cause is dropped.
        try {
            this.adRequest.putExtra(key, String.valueOf(SystemClock.elapsedRealtime()));
            this.renderAd();
        } catch (Throwable throwable) {
            throw new AdException(AdErrorCode.RENDER_FAILED);
        }
    }

    @Override
    public void destroy() {
        // The flag is set before teardown, so it holds even if stopping or destroying the web view
        // throws.
        this.destroyed = true;

        try {
            if (this.webView != null) {
                // The page is stopped before the web view is destroyed. The field is then cleared,
                // so a later renderAd would build a new web view.
                this.webView.stopLoading();
                this.webView.destroy();
                this.webView = null;
            }
        } catch (Throwable throwable) {
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        MainThread.removeCallbacks(this.hideRunnable);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attached = false;
        MainThread.postDelayed(this.hideRunnable, 3000L);
    }

    public final void renderAd() {
        // JavaScript, scroll bars and the click detector are set only when the web view is
        // created. The WebViewClient and the loaded HTML are set again on every call.
        if (this.webView == null) {
            this.webView = new TouchDetectorView(this.context);
            WebSettings settings = this.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            this.webView.clickIfEnabled(true);
            this.webView.setVerticalScrollBarEnabled(false);
            this.webView.setHorizontalScrollBarEnabled(false);
            this.webView.setOnClickDetector(new WebClickListener(this));
        }

        this.webView.setWebViewClient(new AdWebViewClient(this));
        // The HTML is loaded with an empty base URL and an empty history URL.
        this.webView.loadDataWithBaseURL("", this.adItem.button.html, StringCrypto.decryptString(""), StringCrypto.decryptString(""), "");
        int width = FrameLayout.LayoutParams.MATCH_PARENT;
        int height = FrameLayout.LayoutParams.MATCH_PARENT;
        // Types 32 and 2 fill the parent. Every other type uses the item's size, converted from dp
        // by AdUtils.dpToPx.
        if (this.adItem.type != 32 && this.adItem.type != 2) {
            width = AdUtils.dpToPx(this.adItem.size.width, this.context);
            height = AdUtils.dpToPx(this.adItem.size.height, this.context);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;
        this.addView(this.webView, params);
        if (this.getViewTreeObserver().isAlive()) {
            this.getViewTreeObserver().addOnPreDrawListener(new AttachPreDrawListener(this));
        }
    }
}
