/*
 * Passes a finished OkHttp Call to the downloader's DownloadController under the downloader's key,
 * and does nothing when no listener is set.
 */
package com.daltedex.ads.naga.internal;

import okhttp3.Call;

public class ResponseDispatcher implements Runnable {

    public final Downloader owner;
    public final Call call;

    public ResponseDispatcher(Downloader owner, Call call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        if (Downloader.getListener(owner) != null) {
            ((DownloadController) Downloader.getListener(owner)).onResponse(Downloader.getKey(owner), call);
        }
    }
}
