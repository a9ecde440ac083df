package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

import app.download.ipc.StringCrypto;

/**
 * One load session against the naga backend: the request's values, the raw answer, and the way its
 * result (ads or an error code) goes back on the main thread to the handler that started it.
 */
public class BaseAdRequest {
    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AdSession deviceInfo = AdSession.create();

    public AdHandler sdkConfig;
    public String slotId;

    public int adType;
    public int count;
    public String appId;
    public String placementId;
    public long timeout;
    public String channel;
    public String userId;
    public String version;
    public String extra;
    public int flags;

    public BaseAdRequest(Context context) {
        AdUtils.checkNotNull(context);
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The backend's address with the device's and the request's values as query parameters. */
    public String buildRequestParams() {
        Map<String, String> params = AdUtils.buildBaseParams(context);
        params.put(StringCrypto.decryptString(""), appId);
        params.put(StringCrypto.decryptString(""), placementId);
        params.put(StringCrypto.decryptString(""), String.valueOf(count));
        params.put(StringCrypto.decryptString(""), String.valueOf(adType));
        params.put(StringCrypto.decryptString(""), deviceInfo.requestId);
        return AdUtils.appendQueryParams(StringCrypto.decryptString(""), params);
    }

    /** Hands an error to the handler on the main thread. */
    public void dispatchResult(AdErrorCode error) {
        mainHandler.post(new ReportTask(this, error));
    }

    public void fail(AdErrorCode error) {
        dispatchResult(error);
    }
}
