package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import app.download.ipc.erf;

public class AdRequestLoader implements AdHandler {

    public interface Listener {

        void onLoaded(List<AdRequest2> list);

        void onFailed(AdErrorCode error);
    }

    public Listener listener;

    public AdRequestLoader() {
    }

    public void load(Context context, AdRequest config, Listener listener) {

        this.listener = listener;

        AdLoader loader = new AdLoader(context);
        if (config != null) {
            loader.count = config.count;
            loader.appId = config.appId;
            loader.placementId = config.placementId;
            loader.timeout = config.timeout;
            loader.channel = config.channel;
            loader.userId = config.userId;
            loader.version = config.version;
            loader.extra = config.extra;
            loader.flags = config.flags;
            loader.request.putExtra(erf.cco(""), loader.appId);
            loader.request.putExtra(erf.cco(""), loader.placementId);
            loader.request.putExtra(erf.cco(""), loader.userId);
            loader.request.putExtra(erf.cco(""), loader.channel);
            loader.request.putExtra(erf.cco(""), loader.version);
            loader.request.putExtra(erf.cco(""), loader.extra);
        }
        loader.handler = this;

        // both ids and a handler are required before the load task is started
        if (TextUtils.isEmpty(loader.appId) || TextUtils.isEmpty(loader.placementId) || loader.handler == null) {
            loader.fail(AdErrorCode.INVALID_REQUEST);
        } else {
            try {
                TaskExecutors.EXECUTOR.execute(loader.new LoadTask());
            } catch (Exception e) {
                loader.fail(AdErrorCode.LOAD_FAILED);
            }
        }
    }

}
