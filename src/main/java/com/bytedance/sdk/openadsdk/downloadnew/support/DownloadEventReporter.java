/*
 * Receives download events from the downloader library and forwards them on two paths. sendEvent
 * passes each event synchronously to the SDK event logger, via its V3 or plain method. When the
 * logger asks for filtering, events whose text contains a marker are dropped. onEvent also queues
 * a ReportTask on a cached thread pool. Its constructor parses an ad model out of the event's JSON
 * data. Its run offers the event to DownloadHelper listeners, and unless dispatchEvent returns
 * true, maps category and label to one AdEventReporter call. V3 events never create a ReportTask.
 */
package com.bytedance.sdk.openadsdk.downloadnew.support;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTDownloadEventLogger;
import com.bytedance.sdk.openadsdk.common.AppUtils;
import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.DeepLinkInfo;
import com.bytedance.sdk.openadsdk.core.model.DownloadAppInfo;
import com.bytedance.sdk.openadsdk.downloadnew.control.DownloadHelper;
import com.bytedance.sdk.openadsdk.downloadnew.report.DownloadJsonBuilder;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.EventHandler;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.ReportEvent;
import app.download.ipc.StringCrypto;

public class DownloadEventReporter implements EventHandler {

    private final WeakReference<Context> contextRef;
    /**
     * Cached pool with no fixed size: tasks run on new or reused threads, so reports from
     * different events have no guaranteed order.
     */
    private final ExecutorService executor;

    public DownloadEventReporter(Context context) {
        contextRef = new WeakReference<>(context);
        executor = Executors.newCachedThreadPool();
    }

    /**
     * V3 events go only to the logger; no ad report is queued for them.
     */
    @Override
    public void onV3Event(@NonNull ReportEvent event) {
        Logger.log(StringCrypto.decryptString(""), StringCrypto.decryptString("") + event);
        sendEvent(event, true);
    }

    /**
     * The logger call happens on the caller's thread before the ad report is queued.
     */
    @Override
    public void onEvent(@NonNull ReportEvent event) {
        Logger.log(StringCrypto.decryptString(""), StringCrypto.decryptString("") + event);
        sendEvent(event, false);
        submitTask(event);
    }

    /**
     * The task runs later on the pool, so the library's callback thread does not wait for
     * reporting.
     */
    private void submitTask(ReportEvent event) {
        if (event == null) {
            return;
        }
        executor.execute(ReportTask.newTask(event));
    }

    /**
     * Reads one string field from the event data and parses it as its own JSON object. It returns
     * null when the event, data or field is missing or empty, or when parsing fails after the
     * JSONException is reported. Callers then use their own defaults.
     */
    private static JSONObject parseExtra(ReportEvent event) {
        if (event != null) {
            JSONObject extra = event.getData();
            if (extra != null) {
                String str = extra.optString(StringCrypto.decryptString(""));
                if (!TextUtils.isEmpty(str)) {
                    try {
                        return new JSONObject(str);
                    } catch (JSONException ex) {
                        ErrorReporter2.report(ex);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Nothing is logged when the logger or event is null. Filtering is checked only when the
     * logger asks for it; otherwise every event passes.
     */
    private void sendEvent(ReportEvent event, boolean isV3) {
        TTDownloadEventLogger logger = AdSdkManager.getInstance().getEventLogger();
        if (logger == null || event == null) {
            return;
        }
        if (logger.shouldFilterOpenSdkLog()) {
            if (shouldFilter(event)) {
                return;
            }
        }

        if (isV3) {
            logger.onV3Event(event);
        } else {
            logger.onEvent(event);
        }
    }

    /**
     * True only when the event's toString() is non-empty and contains the decrypted marker.
     */
    private boolean shouldFilter(ReportEvent event) {
        event.getValue();
        if (event == null) {
            return false;
        }
        String string = event.toString();
        if (!TextUtils.isEmpty(string)) {
            return string.contains(StringCrypto.decryptString(""));
        }
        return false;
    }

    /**
     * Holds one event plus the ad models parsed from it. Both models are written only in the
     * constructor and stay null when the data lacks the ad string or parsing throws.
     */
    static class ReportTask implements Runnable {

        private DownloadJsonBuilder downloadModel;
        private AdInfo adModel;
        private final ReportEvent event;

        public static ReportTask newTask(ReportEvent event) {
            return new ReportTask(event);
        }

        private ReportTask(ReportEvent event) {
            this.event = event;
            // The data holds the ad as a JSON string under one key, and another key inside it
            // holds the raw ad object passed to DownloadJsonBuilder.fromJson. Any exception is
            // swallowed, leaving the models null, which makes run skip the detailed reports.
            if (this.event != null && this.event.getData() != null) {
                String adStr = this.event.getData()
                        .optString(StringCrypto.decryptString(""));
                if (!TextUtils.isEmpty(adStr)) {
                    try {
                        JSONObject adObj = new JSONObject(adStr);
                        JSONObject rawAdObj = adObj.optJSONObject(StringCrypto.decryptString(""));
                        DownloadJsonBuilder model = DownloadJsonBuilder.fromJson(rawAdObj);
                        downloadModel = model;
                        model.setLabel(this.event.getLabel());
                        if (model != null) {
                            adModel = model.adModel;
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        /**
         * Uses the global context because ReportTask is a static nested class and cannot reach the
         * reporter's weak reference.
         */
        private Context getContext() {
            return AppContextHolder.getContext();
        }

        /**
         * True when eventType is non-empty and the event's own category equals any one of the
         * decrypted constants. The argument is checked only for emptiness; run passes the category
         * itself, so both refer to the same value.
         */
        private boolean isKnownType(String eventType) {
            return !TextUtils.isEmpty(eventType)
                    && (StringCrypto.decryptString("").equals(event.getCategory())
                    || StringCrypto.decryptString("").equals(event.getCategory())
                    || StringCrypto.decryptString("")
                    .equals(event.getCategory())
                    || StringCrypto.decryptString("").equals(event.getCategory())
                    || StringCrypto.decryptString("").equals(event.getCategory())
                    || StringCrypto.decryptString("").equals(event.getCategory())
                    || StringCrypto.decryptString("")
                    .equals(event.getCategory())
                    || StringCrypto.decryptString("").equals(event.getCategory())
                    || StringCrypto.decryptString("")
                    .equals(event.getCategory())
                    || StringCrypto.decryptString("").equals(event.getCategory())
                    || StringCrypto.decryptString("")
                    .equals(event.getCategory())
                    || StringCrypto.decryptString("")
                    .equals(event.getCategory())
                    || StringCrypto.decryptString("")
                    .equals(event.getCategory())
                    || StringCrypto.decryptString("")
                    .equals(event.getCategory())
                    || StringCrypto.decryptString("")
                    .equals(event.getCategory())
                    || StringCrypto.decryptString("")
                    .equals(event.getCategory())
                    || StringCrypto.decryptString("")
                    .equals(event.getCategory())
                    || StringCrypto.decryptString("")
                    .equals(event.getCategory())
                    || StringCrypto.decryptString("")
                    .equals(event.getCategory()));
        }

        @Override
        public void run() {
            try {
                if (this.event == null) {
                    return;
                }
                String eventType = this.event.getCategory();
                // Listener tag is the model's tag when non-empty, else the event category. For
                // example, with no parsed model the category is used.
                String tag = downloadModel != null && !TextUtils.isEmpty(downloadModel.tag)
                        ? downloadModel.tag : eventType;
                String label = this.event.getLabel();
                AdInfo model = adModel;
                // The extras argument is the boxed Integer 1; a true result ends the task with no
                // ad report.
                if (DownloadHelper.dispatchEvent(tag, label, model, 1)) {
                    return;
                }
                // Events in this one category can get only a click report, and never reach the
                // detailed switch below, even for other labels.
                if (StringCrypto.decryptString("").equals(this.event.getCategory())) {
                    String eventTag = this.event.getLabel();
                    int clickType;
                    // Two-step match: hashCode picks a candidate and equals confirms it, so a
                    // different label that collides with 3529469 still gives -1.
                    switch (eventTag.hashCode()) {
                        case -777330315:
                            clickType = eventTag.equals(StringCrypto.decryptString("")) ? 1 : -1;
                            break;
                        case -5666332:
                            clickType = eventTag.equals(StringCrypto.decryptString("")) ? 2 : -1;
                            break;
                        case 3529469:
                            clickType = eventTag.equals(StringCrypto.decryptString("")) ? 0 : -1;
                            break;
                        default:
                            clickType = -1;
                            break;
                    }
                    // All three matched labels lead to the same reportClick with the event's
                    // category and label; any other label reports nothing.
                    switch (clickType) {
                        case 0:
                        case 1:
                        case 2:
                            AdEventReporter.reportClick(
                                    getContext(),
                                    adModel, this.event.getCategory(), this.event.getLabel());
                            break;
                        default:
                            break;
                    }
                    return;
                }
                // Detailed reports need both parsed models and a non-empty category and label; a
                // failed constructor parse stops the event here.
                if (downloadModel == null || adModel == null
                        || TextUtils.isEmpty(this.event.getCategory())
                        || TextUtils.isEmpty(this.event.getLabel())) {
                    return;
                }
                // Unlike tag above, tag2 is the model's raw tag without the category fallback, so
                // it can be empty.
                String tag2 = downloadModel.tag;
                if (isKnownType(this.event.getCategory())) {
                    String eventType2 = this.event.getLabel();
                    // 标签先按哈希值匹配，再比较字符串
                    int type;
                    // Same hash-then-equals match as above, mapping thirteen labels to types 0 to
                    // 12; anything else becomes -1.
                    switch (eventType2.hashCode()) {
                        case -1297985154:
                            type = eventType2.equals(StringCrypto.decryptString("")) ? 2 : -1;
                            break;
                        case -910764296:
                            type = eventType2.equals(StringCrypto.decryptString("")) ? 11 : -1;
                            break;
                        case -777040223:
                            type = eventType2.equals(StringCrypto.decryptString("")) ? 7 : -1;
                            break;
                        case -541464848:
                            type = eventType2.equals(StringCrypto.decryptString("")) ? 10 : -1;
                            break;
                        case -5666332:
                            type = eventType2.equals(StringCrypto.decryptString("")) ? 5 : -1;
                            break;
                        case 156934100:
                            type = eventType2.equals(StringCrypto.decryptString("")) ? 4 : -1;
                            break;
                        case 164468778:
                            type = eventType2.equals(StringCrypto.decryptString("")) ? 3 : -1;
                            break;
                        case 317063772:
                            type = eventType2.equals(StringCrypto.decryptString("")) ? 8 : -1;
                            break;
                        case 863509447:
                            type = eventType2.equals(StringCrypto.decryptString("")) ? 12 : -1;
                            break;
                        case 1373499319:
                            type = eventType2.equals(StringCrypto.decryptString("")) ? 6 : -1;
                            break;
                        case 1682049151:
                            type = eventType2.equals(StringCrypto.decryptString("")) ? 1 : -1;
                            break;
                        case 1685366507:
                            type = eventType2.equals(StringCrypto.decryptString("")) ? 0 : -1;
                            break;
                        case 1831646103:
                            type = eventType2.equals(StringCrypto.decryptString("")) ? 9 : -1;
                            break;
                        default:
                            type = -1;
                            break;
                    }
                    switch (type) {
                        case 0:
                            // Generic JSON report with no extra object.
                            AdEventReporter.reportEventJson(getContext(),
                                    adModel, tag2, this.event.getLabel(), null);
                            break;
                        case 1:
                            AdEventReporter.reportShow(
                                    getContext(), adModel, tag2, this.event.getLabel());
                            break;
                        case 2:
                            AdEventReporter.reportClose(
                                    getContext(), adModel, tag2, this.event.getLabel());
                            break;
                        case 3:
                            AdEventReporter.reportSkip(
                                    getContext(), adModel, tag2, this.event.getLabel());
                            break;
                        // Without parsable extra JSON, the int is -1 and the string is a decrypted
                        // default; optInt and optString give the same defaults for missing keys.
                        // For example, extra {} yields -1 and the default.
                        case 4: {
                            String stringValue = StringCrypto.decryptString("");
                            int intValue = -1;
                            JSONObject extraObj = parseExtra(this.event);
                            if (extraObj != null) {
                                intValue = extraObj.optInt(StringCrypto.decryptString(""), -1);
                                stringValue = extraObj.optString(StringCrypto.decryptString(""),
                                        StringCrypto.decryptString(""));
                            }
                            AdEventReporter.reportIntAndString(
                                    getContext(), adModel, tag2, this.event.getLabel(), intValue, stringValue);
                            break;
                        }
                        case 5:
                            AdEventReporter.reportStatus(
                                    getContext(), adModel, tag2, this.event.getLabel());
                            break;
                        // Ints default to -1 and 0. After reporting them, a deep link is tried,
                        // and the extra value report is sent only when an app was launched.
                        case 6: {
                            JSONObject extra = parseExtra(this.event);
                            int firstInt = -1;
                            int secondInt = 0;
                            if (extra != null) {
                                firstInt = extra.optInt(StringCrypto.decryptString(""), -1);
                                secondInt = extra.optInt(StringCrypto.decryptString(""), 0);
                            }
                            AdEventReporter.reportTwoInts(
                                    getContext(), adModel, tag2, this.event.getLabel(), firstInt, secondInt);
                            if (handleDeepLink()) {
                                AdEventReporter.reportWithValue(
                                        getContext(), adModel, tag2, StringCrypto.decryptString(""));
                            }
                            break;
                        }
                        // Reports the ad type string from AppUtils in place of the label.
                        case 7: {
                            String adType = AppUtils.getAdTypeString(adModel);
                            AdEventReporter.reportWithValue(
                                    getContext(), adModel, tag2, adType);
                            break;
                        }
                        case 8:
                            AdEventReporter.reportInstall(
                                    getContext(), adModel, tag2, this.event.getLabel());
                            break;
                        case 9:
                            AdEventReporter.reportPause(
                                    getContext(), adModel, tag2, this.event.getLabel());
                            break;
                        case 10:
                            AdEventReporter.reportReplay(
                                    getContext(), adModel, tag2, this.event.getLabel());
                            break;
                        case 11:
                            AdEventReporter.reportComplete(
                                    getContext(), adModel, tag2, this.event.getLabel());
                            break;
                        case 12:
                            AdEventReporter.reportNested(getContext(), adModel, tag2, this.event.getLabel());
                            break;
                        // Labels outside the thirteen, and categories that fail isKnownType,
                        // produce no report.
                        default:
                            break;
                    }
                }
            } catch (Throwable t) {
                // Any throwable from listeners, parsing or reporting is logged here, so it never
                // escapes the pool thread.
                Logger.logError(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""), t);
            }
        }

        /**
         * 拉起deeplink，返回是否拉起。
         */
        private boolean handleDeepLink() {
            // Launches only for a download ad with interaction type 4 whose download info has no
            // package name and whose deep-link info has a non-empty open URL. For example, a
            // present package name returns false without launching. Any throwable, including one
            // from launchApp, yields false.
            Context ctx;
            try {
                ctx = getContext();
                if (ctx == null || adModel == null || !adModel.isDownloadAd()
                        || adModel.getInteractionType() != 4) {
                    return false;
                }
                DownloadAppInfo app = adModel.getDownloadAppInfo();
                if (app != null && !TextUtils.isEmpty(app.getPackageName())) {
                    return false;
                }
                DeepLinkInfo info = adModel.getDeepLinkInfo();
                String url;
                if (info != null && !TextUtils.isEmpty(url = info.getOpenUrl())) {
                    AppUtils.launchApp(ctx, url);
                    return true;
                }
                return false;
            } catch (Throwable e) {
                return false;
            }
        }
    }
}
