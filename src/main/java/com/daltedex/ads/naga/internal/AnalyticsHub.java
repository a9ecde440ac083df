package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.NagaAds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's analytics: what happened to an ad after a tap (an app or page opened, a download, an
 * install and its check) goes to the naga event endpoint with the device's values.
 */
public final class AnalyticsHub {

    public static final class Holder {
        public static final AnalyticsHub INSTANCE = new AnalyticsHub();
    }

    /** Whether the ad was the app's own (primary) or a partner's. */
    public enum ReportType {
        PRIMARY,
        SECONDARY
    }

    public enum EventType {
        DOWNLOAD
    }

    private static final int EVENT_ACTION = 102;
    private static final int EVENT_DOWNLOAD = 103;
    private static final int EVENT_INSTALL = 104;

    private AnalyticsHub() {
    }

    /** A tap on the request's ad led somewhere (a deep link, an app, a download, a page). */
    public void report(ReportType type, AdSession request, String target, String action) {
        send(EVENT_ACTION, type.name(), request == null ? null : request.requestId, target, action);
    }

    /** A download ended. */
    public void report(boolean success, ReportType type, String url, String reportUrl, String source,
                       String action, String target) {
        send(EVENT_DOWNLOAD, success, type.name(), url, reportUrl, source, action, target);
    }

    /** A download ended, with its error. */
    public void report(boolean success, AdErrorCode error, ReportType type, String url, String reportUrl,
                       boolean isApp, String source, String action, String target) {
        send(EVENT_DOWNLOAD, success, code(error), type.name(), url, reportUrl, isApp, source, action, target);
    }

    /** An install ended, with its error. */
    public void report(boolean success, AdErrorCode error, ReportType type, String url, String reportUrl,
                       String source, String action, String target) {
        send(EVENT_INSTALL, success, code(error), type.name(), url, reportUrl, source, action, target);
    }

    /** A download started from an ad's web page. */
    public void report(EventType event, String placementId, String url, String action, String token,
                       String adSource, String appName) {
        send(EVENT_DOWNLOAD, event.name(), placementId, url, action, token, adSource, appName);
    }

    /** A downloaded package was checked. */
    public void report(boolean success, AdErrorCode error, String scene, ReportType type, String appName,
                       String reportUrl, boolean clicked, String signatures, String source, String action,
                       String target) {
        send(EVENT_INSTALL, success, code(error), scene, type.name(), appName, reportUrl, clicked, signatures,
                source, action, target);
    }

    /** An installed package was seen. */
    public void trackInstall(boolean success, AdErrorCode error, String scene, ReportType type, String adId,
                             String reportUrl, String signature, String installer, String source, String action,
                             String target) {
        send(EVENT_INSTALL, success, code(error), scene, type.name(), adId, reportUrl, signature, installer,
                source, action, target);
    }

    private static Integer code(AdErrorCode error) {
        return error == null ? null : error.code;
    }

    private void send(int event, Object... values) {
        JSONObject json = new JSONObject(AdUtils.buildAdParams(NagaAds.appContext, null));
        try {
            json.put("event", event);
            JSONArray array = new JSONArray();
            for (Object value : values) {
                array.put(value == null ? JSONObject.NULL : value);
            }
            json.put("values", array);
        } catch (JSONException e) {
            // the values put so far are sent
        }
        AdUtils.enqueueRequest(AdUtils.toCheckedString(event), json.toString());
    }
}
