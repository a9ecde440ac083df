/*
 * Tracks the page load of one WebView for an ad and reports events through AdEventReporter while
 * enabled. Its methods mirror WebView client callbacks, with markStart and markEnd added; they set
 * load state and timestamps, and fire the start, success and error events at most once per
 * instance. A JsBridge registered on KitKat and later receives the scroll percent and page HTML.
 * onRequest and readHtml build per-URL records, readHtml queues them, and release sends the queue
 * through AdEventManager when the config and network type allow.
 */
package com.bytedance.sdk.openadsdk.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.common.NetworkUtils2;
import com.bytedance.sdk.openadsdk.common.WebViewHelper;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.cache.WebResourceCache;
import com.bytedance.sdk.openadsdk.core.config.AdConfig;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.WebRequestRecord;
import com.bytedance.sdk.openadsdk.core.widget.webview.cache.UrlClassifier;
import com.bytedance.sdk.openadsdk.event.AdEventManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.StringCrypto;

/**
 * H5统计数据类
 * 收集并报告H5页面的加载状态、性能数据和用户交互数据
 */
public class WebViewStats {

    // 上下文引用
    private final Context context;
    /**
     * A null ad disables both report and shouldRecord.
     */
    private final AdInfo adModel;

    // WebView引用
    private WebView webView;

    // 状态控制标志
    private boolean enabled = false;

    // 加载状态跟踪
    private int loadState = 1;
    /**
     * The flags make each one-time event fire once. loadState starts at 1, becomes STATE_LOADING
     * on a finish without error, and becomes STATE_FALSE after an error, which no later call
     * resets.
     */
    private boolean pageStarted = false;
    private boolean reported = false;
    private boolean errorReported = false;
    private String errorDescription;
    /**
     * Stays -1 unless onReceivedError runs.
     */
    private int errorCode = -1;
    private boolean pageFinished = false;

    // 会话跟踪
    private String sessionId = StringCrypto.decryptString("");

    // 时间跟踪
    private long startTime = 0L;
    private long endTime = 0L;
    /**
     * Each timestamp is set once. Their difference is reported with the success event.
     */
    private long firstProgressTime = 0L;
    private long fullProgressTime = 0L;

    // 请求跟踪
    private AtomicInteger maxScrollPercent = new AtomicInteger(0);
    /**
     * Counts recorded page finishes; shouldRecord stops recording once it reaches the config's
     * getMaxRetry.
     */
    private AtomicInteger requestCount = new AtomicInteger(0);
    private String currentUrl = "";
    /**
     * Written from onRequest and from bridge methods, which WebView calls on a background thread.
     */
    private ConcurrentHashMap<String, WebRequestRecord> requestRecords;
    private List<WebRequestRecord> pendingRecords;

    // 常量定义
    private static final int STATE_LOADING = 2;
    /**
     * STATE_LOADING is the value markEnd treats as success, and STATE_FALSE marks an error.
     */
    private static final int STATE_FALSE = 3;


    /**
     * 构造现成Stat
     * @param context 上下文
     * @param adModel 广告模型
     * @param webView WebView实例
     */
    public WebViewStats(Context context, AdInfo adModel, WebView webView) {
        this.context = context;
        this.adModel = adModel;
        this.webView = webView;
        this.pendingRecords = new ArrayList<>();
        this.requestRecords = new ConcurrentHashMap<>();

        // Below API 19 no bridge is added, so the scroll percent stays 0 and no records are
        // queued.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.addJavascriptInterface(
                    new JsBridge(),
                    StringCrypto.decryptString("")
            );
        }
    }

    /**
     * 设置会话ID
     * @param sessionId 会话标识符
     */
    public void setSessionId(String sessionId) {
        // An empty id is ignored, and the previous id is kept.
        if (TextUtils.isEmpty(sessionId)) return;

        this.sessionId = sessionId;
    }

    /**
     * 启用或禁用统计收集
     * @param enable 是否启用
     * @return 当前实例以支持链式调用
     */
    public WebViewStats setEnabled(boolean enable) {
        this.enabled = enable;
        return this;
    }

    /**
     * 页面加载进度变化回调
     * @param webView WebView实例
     * @param newProgress 当前进度百分比
     */
    public void onProgressChanged(WebView webView, int newProgress) {
        Logger.debug(
                StringCrypto.decryptString(""),
                StringCrypto.decryptString("") + newProgress
        );

        // The else-if means one call cannot set both times. If the first callback is 100, only
        // firstProgressTime is set, and fullProgressTime waits for a later 100.
        if (firstProgressTime == 0L && newProgress > 0) {
            firstProgressTime = System.currentTimeMillis();
        } else if (fullProgressTime == 0L && newProgress == 100) {
            fullProgressTime = System.currentTimeMillis();
        }
    }

    /**
     * 页面开始加载时回调
     * @param webView WebView实例
     * @param url 页面URL
     * @param favicon 网站图标
     */
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        Logger.debug(
                StringCrypto.decryptString(""),
                StringCrypto.decryptString("") + url
        );
        // The start event fires only on the first onPageStarted.
        if (!pageStarted) {
            pageStarted = true;
            report(StringCrypto.decryptString(""), new JSONObject());
        }
    }

    /**
     * 页面加载完成后回调
     * @param webView WebView实例
     * @param url 页面URL
     */
    public void onPageFinished(WebView webView, String url) {
        Logger.debug(
                StringCrypto.decryptString(""),
                StringCrypto.decryptString("") + url
        );
        if (webView != null) {
            // The scripts are injected only on the first finish. A qualifying URL also becomes
            // currentUrl for the bridge's getUrl and counts toward requestCount.
            if (!pageFinished) {
                pageFinished = true;
                WebViewHelper.loadJavascript(
                        webView,
                        StringCrypto.decryptString("")
                );

                // 记录跳转请求信息
                if (shouldRecord(url)) {
                    currentUrl = url;
                    WebViewHelper.loadJavascript(
                            webView,
                            StringCrypto.decryptString("")
                    );
                    requestCount.incrementAndGet();
                }
            }
        }

        // 更新加载状态
        if (loadState != STATE_FALSE) {
            loadState = STATE_LOADING;
        }

        // 报告加载结果
        if (loadState == STATE_LOADING) {
            // If no progress of 100 was seen, fullProgressTime is 0 and the interval is negative.
            long timeInterval = fullProgressTime - firstProgressTime;
            if (!reported) {
                reported = true;
                JSONObject data = new JSONObject();
                try {
                    data.put(StringCrypto.decryptString(""), timeInterval);
                } catch (Exception e) {
                    // 忽略异常
                }
                report(StringCrypto.decryptString(""), data);
            }
        } else if (!errorReported) {
            errorReported = true;
            JSONObject data = new JSONObject();
            try {
                data.put(StringCrypto.decryptString(""), errorCode);
                data.put(StringCrypto.decryptString(""), errorDescription);
            } catch (Exception e) {
                // 忽略异常
            }
            report(StringCrypto.decryptString(""), data);
        }
    }

    /**
     * 处理WebView加载错误回调
     * @param webView WebView实例
     * @param errorCode 错误码
     * @param description 错误描述
     * @param failingUrl 失败的URL
     */
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Logger.debug(
                StringCrypto.decryptString(""),
                StringCrypto.decryptString("") + errorCode + StringCrypto.decryptString("") + description + StringCrypto.decryptString("") + failingUrl
        );

        // Only records the error. Reporting waits for onPageFinished.
        loadState = STATE_FALSE;
        this.errorCode = errorCode;
        this.errorDescription = description;
    }

    /**
     * 标记WebView开始显示或加载
     */
    public void markStart() {
        Logger.debug(
                StringCrypto.decryptString(""),
                StringCrypto.decryptString("")
        );
        startTime = System.currentTimeMillis();
    }

    /**
     * 标记WebView结束使用
     * 报告最终加载状态、耗时和滚动百分比
     */
    public void markEnd() {
        Logger.debug(
                StringCrypto.decryptString(""),
                StringCrypto.decryptString("")
        );
        // Success means some finish ran with no error before it. The duration counts from
        // markStart, and the scroll percent is sent only on success, otherwise 0.
        boolean success = loadState == STATE_LOADING;
        endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        JSONObject data = new JSONObject();
        try {
            data.put(StringCrypto.decryptString(""), loadState);
            data.put(StringCrypto.decryptString(""), duration);
            data.put(
                    StringCrypto.decryptString(""),
                    success ? maxScrollPercent.get() : 0);
        } catch (JSONException e) {
            // 忽略异常
        }

        report(StringCrypto.decryptString(""), data);
    }

    /**
     * 释放WebView资源
     */
    public void release() {
        Logger.debug(
                StringCrypto.decryptString(""),
                StringCrypto.decryptString("")
        );
        // Queued records are sent before the WebView reference is dropped.
        flushRecords();
        webView = null;
    }

    /**
     * 处理请求回调 记录请求细节
     * @param webView WebView实例
     * @param request 资源请求对象
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onRequest(WebView webView, WebResourceRequest request) {
        // Expects request.getUrl() to be non-null.
        if (request == null || TextUtils.isEmpty(request.getUrl().toString()))
            return;

        String url = request.getUrl().toString();
        if (!shouldRecord(url)) return;

        if (requestRecords == null) {
            requestRecords = new ConcurrentHashMap<>();
        }

        WebRequestRecord record;
        // One record per URL. Each request for a URL replaces its headers.
        if (requestRecords.containsKey(url)) {
            record = requestRecords.get(url);
        } else {
            record = new WebRequestRecord();
            requestRecords.put(url, record);
            record.setUrl(url);
        }

        Map<String, String> headers = request.getRequestHeaders();
        record.setHeaders(headers);
    }


    private void report(String event, JSONObject data) {
        if (!enabled) {
            return;
        }
        // Reporting needs collection to be enabled, an ad and a non-empty event name.
        if (adModel == null || TextUtils.isEmpty(event))
            return;

        JSONObject extraData = null;
        // Two ad-related flags are added to data, which is then nested under one key. Null data
        // passes a null extraData.
        if (data != null) {
            try {
                data.put(StringCrypto.decryptString(""), adModel.isFlagged() ? 1 : 0);
                data.put(
                        StringCrypto.decryptString(""),
                        WebResourceCache.getInstance().isCached(adModel) ? 1 : 0);
            } catch (JSONException e) {
                // 忽略异常
            }

            try {
                extraData = new JSONObject();
                extraData.put(StringCrypto.decryptString(""), data);
            } catch (JSONException e) {
                // 忽略异常
            }
        }

        Logger.debug(
                StringCrypto.decryptString(""),
                StringCrypto.decryptString("") + sessionId + StringCrypto.decryptString("") + event + StringCrypto.decryptString("") + extraData
        );

        AdEventReporter.reportJsonOrEmpty(context, adModel, sessionId, event, extraData);
    }

    /**
     * 判断是否应该记录链接跳转情况
     * @param url 请求URL
     * @return 是否应该记录
     */
    private boolean shouldRecord(String url) {
        // Recording needs a non-empty URL, an ad whose record mode is not 0, a PAGE
        // classification, a config, and requestCount below getMaxRetry. For example, a limit of 3
        // allows three recorded finishes.
        if (TextUtils.isEmpty(url) || adModel == null || adModel.getRecordMode() == 0)
            return false;

        UrlClassifier.UrlType urlType = UrlClassifier.classify(url);
        if (urlType != UrlClassifier.UrlType.PAGE)
            return false;

        AdConfig config = AppContextHolder.getAdConfig();
        if (config == null) return false;

        return config.getMaxRetry() > requestCount.get();
    }

    /**
     * 如果监控策略允许则上报请求记录 取决于特性标记和网络类型
     */
    private void flushRecords() {
        if (pendingRecords == null || pendingRecords.size() == 0)
            return;

        // Skips reporting when the feature flag is on and the network type is not 4. Otherwise it
        // sends every queued record.
        if (AppContextHolder.getAdConfig().isFeatureFlagQEnabled()
                && NetworkUtils2.getNetworkType(AppContextHolder.getContext()) != 4) {
            return;
        }

        AdEventManager.getInstance().reportExposures(pendingRecords, adModel);
    }

    /**
     * Its methods are called by page scripts on a WebView background thread, not the UI thread.
     */
    class JsBridge {
        private JsBridge() {
        }

        /**
         * 从JavaScript上下文中读取滚动百分比
         * @param value 百分比值(0-100%)
         */
        @JavascriptInterface
        public void readPercent(String value) {
            Logger.debug(
                    StringCrypto.decryptString(""),
                    StringCrypto.decryptString("") + (webView == null ? 0 : webView.getMeasuredHeight())
            );
            Logger.debug(
                    StringCrypto.decryptString(""),

                    StringCrypto.decryptString("") + value
            );

            try {
                // Parses as a float, truncates, then clamps to 0 to 100: "87.6" gives 87, "150"
                // gives 100, and unparsable text gives 0. set overwrites the field, so the last
                // value is kept rather than the highest.
                int percent = Float.valueOf(value).intValue();
                if (percent > 100) {
                    percent = 100;
                } else if (percent < 0) {
                    percent = 0;
                }
                maxScrollPercent.set(percent);
            } catch (Throwable t) {
                maxScrollPercent.set(0);
            }
        }

        /**
         * 返回当前 URL
         * @return 当前页面的URL字符串
         */
        @JavascriptInterface
        public String getUrl() {
            // Set in onPageFinished when that URL qualified for recording.
            return currentUrl;
        }

        @JavascriptInterface
        public void readHtml(String url, String html) {
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(html)) {
                return;
            }

            if (requestRecords == null) {
                requestRecords = new ConcurrentHashMap<>();
            }

            WebRequestRecord record;
            // Uses the same lookup as onRequest, so the headers and HTML for a URL end up in one
            // record.
            if (requestRecords.containsKey(url)) {
                record = requestRecords.get(url);
            } else {
                record = new WebRequestRecord();
                requestRecords.put(url, record);
                record.setUrl(url);
            }

            record.setHtml(html);

            if (pendingRecords == null) {
                pendingRecords = new ArrayList<>();
            }
            // Added on every call, so repeated HTML for one URL queues the same record more than
            // once.
            pendingRecords.add(record);
        }
    }
}
