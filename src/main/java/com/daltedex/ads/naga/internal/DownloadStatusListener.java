package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Reports how an ad's download (shown) or install (clicked) ended.
 */
public class DownloadStatusListener implements AdEventListener {
    public final Context context;

    public DownloadStatusListener(Context context) {
        this.context = context;
    }

    @Override
    public void onAdShown(@NonNull AdParams params, @NonNull AdEvent event) {
        AdUtils.reportEventWithResult(event.success, params, event.resultCode, params.link);
    }

    @Override
    public void onAdClicked(@NonNull AdParams params, @NonNull AdEvent event) {
        AdUtils.reportEventWithState(event.success, params, event.installState);
    }
}
