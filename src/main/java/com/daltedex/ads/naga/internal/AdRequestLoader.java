/*
 * Turns an AdRequest into an AdLoader and starts the loader's fetch task on the shared executor.
 * Request fields are copied onto the loader, and six of them are also put into the loader's
 * deviceInfo extras. A null request leaves the loader's own defaults in place. Missing ids fail
 * the loader with INVALID_REQUEST before any task runs, and an exception while submitting the task
 * fails it with LOAD_FAILED.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import app.download.ipc.StringCrypto;

public class AdRequestLoader implements AdHandler {

    /**
     * onLoaded receives the loaded sessions and onFailed receives the error code.
     */
    public interface Listener {

        void onLoaded(List<AdSession> list);

        void onFailed(AdErrorCode error);
    }

    public Listener listener;

    public AdRequestLoader() {
    }

    public void load(Context context, AdRequest config, Listener listener) {

        // Stored before validation, so it is set even when the request fails at once.
        this.listener = listener;

        AdLoader loader = new AdLoader(context);
        if (config != null) {
            loader.adType = config.adType;
            loader.count = config.count;
            loader.appId = config.appId;
            loader.placementId = config.placementId;
            loader.timeout = config.timeout;
            loader.channel = config.channel;
            loader.userId = config.userId;
            loader.version = config.version;
            loader.extra = config.extra;
            loader.flags = config.flags;
            loader.deviceInfo.putExtra(StringCrypto.decryptString(""), loader.appId);
            loader.deviceInfo.putExtra(StringCrypto.decryptString(""), loader.placementId);
            loader.deviceInfo.putExtra(StringCrypto.decryptString(""), loader.userId);
            loader.deviceInfo.putExtra(StringCrypto.decryptString(""), loader.channel);
            loader.deviceInfo.putExtra(StringCrypto.decryptString(""), loader.version);
            loader.deviceInfo.putExtra(StringCrypto.decryptString(""), loader.extra);
        }
        loader.sdkConfig = this;

        // both ids and a handler are required before the load task is started
        if (TextUtils.isEmpty(loader.appId) || TextUtils.isEmpty(loader.placementId) || loader.sdkConfig == null) {
            loader.fail(AdErrorCode.INVALID_REQUEST);
        } else {
            try {
                SharedConfig.config.execute(loader.new FetchTask());
            } catch (Exception e) {
                loader.fail(AdErrorCode.LOAD_FAILED);
            }
        }
    }

}
