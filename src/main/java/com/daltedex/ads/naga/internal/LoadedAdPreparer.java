package com.daltedex.ads.naga.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.URLUtil;

/**
 * Readies one loaded ad: tells the callback the ad is loaded, then stores its media file in the
 * disk cache and tells the callback it is cached (or why it could not be).
 */
public class LoadedAdPreparer {

    public interface Callback2 {
        void notifyLoaded();

        void notifyCached();

        void logFailure(AdErrorCode error);
    }

    public final AdSession request;
    public final Callback2 callback;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LoadedAdPreparer(AdSession request, Callback2 callback) {
        this.request = request;
        this.callback = callback;
    }

    public void load() {
        callback.notifyLoaded();
        final String url = mediaUrl();
        if (TextUtils.isEmpty(url)) {
            callback.notifyCached();
            return;
        }
        if (!URLUtil.isNetworkUrl(url)) {
            callback.logFailure(AdErrorCode.DOWNLOAD_INVALID_URL);
            return;
        }
        SharedConfig.config.execute(new Runnable() {
            @Override
            public void run() {
                AdErrorCode error = null;
                try {
                    AdUtils.downloadFile(url, AdUtils.hash(url));
                } catch (Throwable e) {
                    error = AdErrorCode.DOWNLOAD_IO_ERROR;
                }
                final AdErrorCode result = error;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            callback.notifyCached();
                        } else {
                            callback.logFailure(result);
                        }
                    }
                });
            }
        });
    }

    private String mediaUrl() {
        if (request == null || request.metadata == null || request.metadata.button == null) {
            return null;
        }
        AdCreative creative = request.metadata.button;
        return !TextUtils.isEmpty(creative.videoUrl) ? creative.videoUrl : creative.imageUrl;
    }
}
