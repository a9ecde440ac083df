/*
 * Builds preconfigured builders for the download library's request, task-info, options and
 * crash-report types from an AdInfo, the SDK app id and DownloadHelper's download path. Callers
 * get builders back rather than finished objects, so they can still change fields before building.
 * Two of the builders switch on an extra flag only when MultiProcessUtils reports the main
 * process. buildTrackEvent nests a DownloadJsonBuilder's JSON inside the task extras and may
 * attach a ReportRecord. buildPageEvent passes the ad's state and type through the two private
 * normalizers before they reach the options builder.
 */
package com.bytedance.sdk.openadsdk.downloadnew.report;

import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.DeepLinkInfo;
import com.bytedance.sdk.openadsdk.downloadnew.control.DownloadHelper;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtils;

import org.json.JSONObject;

import app.download.ipc.DownloadInfo;
import app.download.ipc.DownloadOptions;
import app.download.id.ipc.DownloadRequest;
import app.download.ipc.CrashReport;
import app.download.ipc.ReportRecord;
import app.download.ipc.StringCrypto;

public class DownloadEventFactory {

    /**
     * Returns a builder that is tagged and enabled and points at the SDK download path; nothing
     * here can fail or return null.
     */
    public static DownloadRequest.Builder buildDownloadEvent(String tag, String json) {
        DownloadRequest.Builder request = new DownloadRequest.Builder()
                .setTag(tag)
                .setEnabled(true)
                .setPath(AdSdkManager.getInstance().getAppId())
                .setPath(DownloadHelper.downloadPath);
        // Outside the main process the debug flag keeps whatever default the builder has.
        if (MultiProcessUtils.isMainProcess()) {
            request.setDebug(true);
        }
        return request;
    }

    /**
     * Never returns null: with no ad or no deep-link info it returns a bare DownloadInfo.Builder.
     * Otherwise it fills title, subtitle, file name and URL from the ad, attaches JSON extras, and
     * adds a ReportRecord when the ad has track info.
     */
    public static DownloadInfo.Builder buildTrackEvent(String json, AdInfo adInfo) {
        if (adInfo == null || adInfo.getDeepLinkInfo() == null) {
            return new DownloadInfo.Builder();
        }
        DeepLinkInfo deepLinkInfo = adInfo.getDeepLinkInfo();

        // Any exception while serializing is swallowed, so extras may stay empty but is still
        // attached below.
        JSONObject extras = new JSONObject();
        try {
            DownloadJsonBuilder builder = DownloadJsonBuilder.create()
                    .setTag(json)
                    .setAdModel(adInfo);
            extras.put(StringCrypto.decryptString(""), builder.toJson());
        } catch (Exception ignore) {
        }

        // The mime-type field is set to null when the ad has no app info.
        DownloadInfo.Builder request = new DownloadInfo.Builder()
                .setCreateTime(Long.valueOf(adInfo.getId()))
                .setTitle(deepLinkInfo.getTitle())
                .setMimeType(adInfo.getAppInfo() == null ? null : adInfo.getAppInfo().getAppName())
                .setSubtitle(deepLinkInfo.getSubtitle())
                .setFileName(AdSdkManager.getInstance().getAppId())
                .setFileName(deepLinkInfo.getFileName())
                .setUrl(adInfo.getUrl())
                .setExtras(extras)
                .setSavePath(DownloadHelper.downloadPath);
        if (MultiProcessUtils.isMainProcess()) {
            request.setOverwrite(true);
        }
        // Without track info no ReportRecord is attached.
        if (adInfo.getTrackInfo() != null) {
            // The start time begins as the ad id value and may be replaced by the branch below.
            ReportRecord urlBuilder = new ReportRecord();
            urlBuilder.setStartTime(Long.valueOf(adInfo.getId()));
            urlBuilder.setExtra(adInfo.getUrl());
            urlBuilder.setEventName(adInfo.getTrackInfo().getEventName());
            urlBuilder.setEventParams(adInfo.getEventParams());
            // The id-based start time is kept only when the track type is 2 and the ad type is
            // neither 5 nor 15. For example, track type 2 with ad type 5 enters and takes the
            // create time. Track type 1 takes the track start time. Track type 2 with ad type 3
            // keeps the id.
            if (adInfo.getTrackInfo().getType() != 2
                    || adInfo.getAdType() == 5
                    || adInfo.getAdType() == 15) {
                if (adInfo.getTrackInfo().getType() == 1) {
                    urlBuilder.setStartTime(adInfo.getTrackInfo().getStartTime());
                } else {
                    urlBuilder.setStartTime(adInfo.getCreateTime());
                }
            }
            request.setUrlInfo(urlBuilder);
        }
        return request;
    }

    /**
     * A null ad maps to state 1 and type 0, the same values the normalizers give unknown codes, so
     * a missing ad and an unrecognised code yield identical numbers. The normalized state becomes
     * the retry count and the type becomes the timeout. Caching is on only for a non-null ad that
     * reports it enabled.
     */
    public static DownloadOptions.Builder buildPageEvent(AdInfo adInfo) {
        int key = adInfo == null ? 1 : adInfo.getDownloadState();
        int codeKey = adInfo == null ? 0 : adInfo.getDownloadType();
        DownloadOptions.Builder downloadStatus = new DownloadOptions.Builder()
                .setRetryCount(normalizeState(key))
                .setTimeout(normalizeType(codeKey))
                .setDebug(true)
                .setCacheEnabled(adInfo != null && adInfo.isCacheEnabled())
                .setVerbose(false)
                .setExtra(adInfo);
        return downloadStatus;
    }

    /**
     * Every text field is filled either from the json argument or from a
     * StringCrypto.decryptString result. Stack inclusion and sending are switched on and extras
     * collection off.
     */
    public static CrashReport.Builder buildFailEvent(AdInfo adInfo, String json) {
        CrashReport.Builder downloadStatus = new CrashReport.Builder()
                .setEnabled(true)
                .setIncludeStack(true)
                .setSendReport(true)
                .setCollectExtras(false)
                .setDeviceId(json)
                .setProcessName(StringCrypto.decryptString(""))
                .setStackTrace(json)
                .setLanguage(StringCrypto.decryptString(""))
                .setOsVersion(json)
                .setCountry(StringCrypto.decryptString(""))
                .setExtra(StringCrypto.decryptString(""))
                .setUserId(json)
                .setMemoryInfo(StringCrypto.decryptString(""))
                .setThreadName(json)
                .setTimezone(StringCrypto.decryptString(""))
                .setErrorMessage(json)
                .setNetworkType(StringCrypto.decryptString(""))
                .setExceptionClass(json)
                .setBatteryLevel(StringCrypto.decryptString(""))
                .setBuildModel(json)
                .setApplicationId(json)
                .setVersionName(json);
        return downloadStatus;
    }

    /**
     * Values 0 through 3 pass through unchanged; anything else, e.g. 7 or -1, becomes 0.
     */
    private static int normalizeType(int type) {
        switch (type) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Values 0 through 2 pass through unchanged; anything else, e.g. 5, becomes 1, which is also
     * what buildPageEvent uses for a null ad.
     */
    private static int normalizeState(int state) {
        switch (state) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 1;
        }
    }
}
