package com.daltedex.ads.naga.internal;

import android.content.Context;

/**
 * Drives the download of an ad's app: started directly or after the user confirmed it; the
 * listener hears how it ended.
 */
public interface AdController {
    void start(Context context, AdParams params, AdEventListener listener);

    void startDownload(Context context, AdParams params, AdEventListener listener);

    void onConfirm(Context context, AdParams params, AdEventListener listener);

    void onCancel(AdParams params, AdEventListener listener);
}
