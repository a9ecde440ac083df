/*
 * A web view for showing ads. It tracks page-load events, opens non-network links in other apps
 * and turns downloads into ad download requests. The constructor sets up zoom and cache settings,
 * registers the view as its own download listener and installs the chrome and web clients. The
 * clients read and change the view's state through the static accessors. Load events are gathered
 * by recordEvent with wall-clock timestamps and sent in one report when the view is destroyed.
 * Downloads are handed to one of two controllers, chosen by the ad config, and each download is
 * also reported to the analytics hub.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.os.SystemClock;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.download.ipc.StringCrypto;

public class AdWebView extends TouchAwareLayout implements DownloadListener {
    public WebListener webListener;
    /**
     * Cleared by the web client each time a page starts loading.
     */
    public boolean redirecting = false;
    /**
     * Wall-clock and monotonic times taken together at the first recorded event. A value of 0
     * means no event has been recorded yet.
     */
    public long firstLoadTime = 0;
    public long elapsedStart = 0;
    /**
     * Created lazily by recordEvent. Stays null if no event is recorded, and destroy then skips
     * reporting.
     */
    public List<EventReporter.EventParam> loadEvents;

    public WebAdContext adConfig;

    public AdWebView(final Context context, WebAdContext config) {
        super(context);
        adConfig = config;

        WebSettings settings = getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);

        // The cache mode is set after applyDefaultSettings, so LOAD_DEFAULT wins over anything
        // those defaults set.
        applyDefaultSettings();
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        this.setDownloadListener(this);

        initClients();
    }

    /**
     * The first call captures both clocks. Later events are timed by how far the monotonic clock
     * has moved since then, so a change to the system clock cannot shift them.
     */
    public static void recordEvent(AdWebView that, String event) {
        if (that.firstLoadTime == 0) {
            that.elapsedStart = SystemClock.elapsedRealtime();
            that.firstLoadTime = System.currentTimeMillis();
        }

        if (that.loadEvents == null) {
            that.loadEvents = new ArrayList<>();
        }

        long firstLoadTime = that.firstLoadTime;
        // wall-clock time of the event, derived from the monotonic clock
        long eventTime = SystemClock.elapsedRealtime() + firstLoadTime - that.elapsedStart;
        that.loadEvents.add(new EventReporter.EventParam(event, Long.valueOf(eventTime)));
    }

    @Override
    public void destroy() {
        super.destroy();
        // Reports all collected events once, tagged with the ad config's placement, mode, token,
        // source and app name. Nothing is sent if no event was recorded.
        if (loadEvents != null && loadEvents.size() > 0) {
            EventReporter.InstanceHolder.instance.report(this.loadEvents, adConfig.placementId, adConfig.mode,
                    adConfig.token, adConfig.adSource, adConfig.appName);
        }
    }

    @Override
    public void onDownloadStart(final String url, String userAgent, String contentDisposition,
                                final String mimeType, long contentLength) {
        String message = StringCrypto.decryptString("") + url;
        // Empty or null URLs are ignored, so no download starts and nothing is reported.
        if (!TextUtils.isEmpty(url)) {
            // The hex digest of the URL goes with the request as its digest field.
            final String digest = AdUtils.digestToHex(url);
            String guessedFileName = URLUtil.guessFileName(url, null, mimeType);
            ArrayMap<String, String> urlExtras = new ArrayMap<>();
            urlExtras.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            urlExtras.put(StringCrypto.decryptString(""), this.adConfig.placementId);
            urlExtras.put(StringCrypto.decryptString(""), this.adConfig.token);
            urlExtras.put(StringCrypto.decryptString(""), this.adConfig.adSource);
            urlExtras.put(StringCrypto.decryptString(""), this.adConfig.appName);

            AdParamsBuilder builder = AdParamsBuilder.create();
            builder.url = url;
            builder.mimeType = mimeType;
            builder.digest = digest;
            builder.name = guessedFileName;
            // The extras are wrapped as unmodifiable, so the params cannot change them after they
            // are built.
            builder.extras = Collections.unmodifiableMap(urlExtras);
            builder.placementId = adConfig.placementId;
            builder.appName = adConfig.appName;
            // The config's integer codes map onto enums. Scene and type are DEFAULT for 0 and
            // CUSTOM otherwise. Full screen is set only when displayType is 2. Style is DEFAULT
            // for 0, COMPACT for 1 and FULL for any other value.
            builder.scene = adConfig.sceneType == 0 ? AdScene.DEFAULT : AdScene.CUSTOM;
            builder.type = adConfig.displayType == 0 ? AdType.DEFAULT : AdType.CUSTOM;
            builder.fullScreen = adConfig.displayType == 2;
            builder.style = adConfig.styleType == 0 ? FormatType.DEFAULT
                    : (adConfig.styleType == 1 ? FormatType.COMPACT : FormatType.FULL);
            AdParams params = builder.build();

            // A controllerType of 0 sends the download to LocalDownloader. Any other value sends
            // it to AdEventDispatcher.
            AdController adController = (adConfig.controllerType == 0) ?
                    LocalDownloader.getInstance() : AdEventDispatcher.getInstance();
            // Prefers the hosting activity as the context. It falls back to the view's own context
            // when no activity is found.
            Context hostContext = ViewUtils.findActivity(this);
            adController.startDownload(hostContext == null ? getContext() : hostContext, params,
                    new DownloadStatusListener(getContext()));
            AnalyticsHub.Holder.INSTANCE.report(AnalyticsHub.EventType.DOWNLOAD,
                    adConfig.placementId, url, StringCrypto.decryptString(""),
                    adConfig.token, adConfig.adSource, adConfig.appName);
        }
    }

    /**
     * Returns true when the URL was handled here, so the web view should not load it. Non-network
     * URLs go to another app. Network URLs that look like APKs start a download through
     * onDownloadStart. Any other URL returns false and loads normally.
     */
    public final boolean handleUrl(String url) {
        if (!URLUtil.isNetworkUrl(url)) {
            // non-network url: hand it to another app
            AdUtils.openAppByUrl(getContext(), url);
            return true;
        } else if (AdUtils.isApkUrl(url)) {
            // apk link: start the download directly
            onDownloadStart(url, null, null, StringCrypto.decryptString(""), 0);
            return true;
        }
        return false;
    }

    // static accessors used by the web clients
    public static WebListener getListener(AdWebView that) {
        return that.webListener;
    }

    /**
     * Returns the value it was given, so callers can set the flag and test it in one expression.
     */
    public static boolean setRedirecting(AdWebView that, boolean redirecting) {
        that.redirecting = redirecting;
        return redirecting;
    }

    public static boolean isRedirecting(AdWebView that) {
        return that.redirecting;
    }

    public static boolean interceptUrl(AdWebView that, String url) {
        return that.handleUrl(url);
    }

    public static WebAdContext getConfig(AdWebView that) {
        return that.adConfig;
    }

    /**
     * Both clients keep a reference to this view and reach its state through the static accessors.
     */
    public void initClients() {
        setWebChromeClient(new ProgressWebChromeClient(this));
        setWebViewClient(new BrowserWebViewClient(this));
    }

    public WebListener getWebListener() {
        return webListener;
    }

    public void setWebListener(WebListener listener) {
        webListener = listener;
    }

    /**
     * Listener announced web view events
     */
    public interface WebListener {
        void onLoaded();

        /**
         * called when has web error, like load error
         *
         * @param errCode     error code
         * @param description description of error
         * @param failingUrl  load url which got error
         */
        void onError(int errCode, String description, String failingUrl);

        void onUrlRequest(String url);

        /**
         * called when page start loading
         *
         * @param url page web url
         */
        void onPageStarted(String url);
    }
}
