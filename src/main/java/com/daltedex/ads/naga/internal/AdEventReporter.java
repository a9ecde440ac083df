package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.NagaAds;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the SDK's ad events (a load or show that failed, a page that could not be opened) to the
 * naga event endpoint, with the request's and the device's values.
 */
public final class AdEventReporter {
    private static final AdEventReporter INSTANCE = new AdEventReporter();

    private AdEventReporter() {
    }

    public static AdEventReporter getInstance() {
        return INSTANCE;
    }

    /** An event of the given type (100 and up) about a request, with its error if it failed. */
    public void reportAdEvent(int type, AdErrorCode error, AdSession request) {
        JSONObject json = new JSONObject(AdUtils.buildAdParams(NagaAds.appContext, request));
        try {
            json.put("event", type);
            if (error != null) {
                json.put("code", error.code);
                json.put("message", error.message);
            }
        } catch (JSONException e) {
            // the values put so far are sent
        }
        AdUtils.enqueueRequest(AdUtils.toCheckedString(type), json.toString());
    }

    /** A web page of an ad that failed to load. */
    public void reportErrorEvent(int errorCode, String description, String failingUrl, String placementId,
                                 String token, String adSource, String appName) {
        JSONObject json = new JSONObject(AdUtils.buildAdParams(NagaAds.appContext, null));
        try {
            json.put("code", errorCode);
            json.put("message", description);
            json.put("url", failingUrl);
            json.put("placement", placementId);
            json.put("token", token);
            json.put("source", adSource);
            json.put("app", appName);
        } catch (JSONException e) {
            // the values put so far are sent
        }
        AdUtils.enqueueRequest(AdUtils.toCheckedString(101), json.toString());
    }
}
