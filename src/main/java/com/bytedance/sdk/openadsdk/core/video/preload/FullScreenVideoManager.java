/*
 * Loads full-screen video ads for a slot. A normal load serves a still-valid cached ad when there
 * is one; otherwise it asks the batch strategy for an ad and downloads its video through
 * VideoCacheManager. Normal loads report to the caller's listener. Preloads report to no one and,
 * once the video is cached, store the ad against its slot so a later load can reuse it. A preload
 * whose slot setting preloadNetworkMode is 1 while the device is off Wi-Fi is parked in a
 * one-entry pending list, which the receiver registered at construction hands to a single-thread
 * executor on a matching broadcast with a nonzero network type.
 */
package com.bytedance.sdk.openadsdk.core.video.preload;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.common.AppUtils;
import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.common.NetworkUtils2;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.BatchStrategy;
import com.bytedance.sdk.openadsdk.core.ErrorMessages;
import com.bytedance.sdk.openadsdk.core.cache.WebResourceCache;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.AdMaterial;
import com.bytedance.sdk.openadsdk.core.model.AdRequest;
import com.bytedance.sdk.openadsdk.core.model.AdResponse;
import com.bytedance.sdk.openadsdk.network.NetworkClientFactory;
import com.bytedance.sdk.openadsdk.network.RequestParams;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.ipc.StringCrypto;

/**
 * 用于管理全屏视频广告的加载、预加载
 */
public class FullScreenVideoManager {

    /**
     * Created lazily by getInstance, and holds the application context rather than the caller's
     * context.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile FullScreenVideoManager instance;
    private Context appContext;
    /**
     * Set before registering and cleared before unregistering, so each of those runs at most once
     * per state change.
     */
    private AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * Holds deferred preloads, and enqueuePending keeps it to at most one entry.
     */
    private List<PendingAdRequest> pendingRequests = Collections.synchronizedList(new ArrayList<PendingAdRequest>());
    /**
     * Runs drained pending requests one at a time, in the order the receiver submits them.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Drains deferred preloads once the broadcast registered in registerNetworkReceiver arrives.
     */
    private final BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // 网络发生变化，并且网络可用，则去请求
            if (StringCrypto.decryptString("").equals(action)) {
                // When the network type is 0, requests stay queued until a later broadcast finds a
                // usable network.
                if (NetworkUtils2.getNetworkType(appContext) != 0) {
                    Iterator iterator = pendingRequests.iterator();

                    while (iterator.hasNext()) {
                        PendingAdRequest request = (PendingAdRequest) iterator.next();
                        // do old requests
                        executor.execute(request);
                        // Removing through the iterator after submitting means each pending
                        // request runs once.
                        iterator.remove();
                    }
                }
            }
        }
    };
    /**
     * Fetches ads for requestRemoteAd; it is taken from AppContextHolder once, at construction.
     */
    private final BatchStrategy adManager;


    /**
     * Double-checked locking on the volatile field. Only the first call's context is used, and
     * later arguments are ignored.
     */
    public static FullScreenVideoManager getInstance(Context context) {
        if (instance == null) {
            synchronized (FullScreenVideoManager.class) {
                if (instance == null) {
                    instance = new FullScreenVideoManager(context);
                }
            }
        }

        return instance;
    }

    private FullScreenVideoManager(Context context) {
        adManager = AppContextHolder.getBatchStrategy();
        // A null context falls back to the context held by AppContextHolder.
        appContext = context == null ? AppContextHolder.getContext() : context.getApplicationContext();
        registerNetworkReceiver();
    }

    /**
     * Any failure while clearing is swallowed, so callers get no signal.
     */
    public void clearCache() {
        try {
            VideoCacheManager.getInstance(appContext).clearCacheDirs();
        } catch (Throwable e) {

        }

    }

    // 从专用库获取上次缓存的 slot，如果对应缓存视频不存在，则预加载
    public void preloadNextSlot() {
        AdSlot slot = VideoCacheManager.getInstance(appContext).getLatestSlot();
        if (slot != null && !TextUtils.isEmpty(slot.getCodeId())) {
            String codeId = slot.getCodeId();
            // getValidAd returns null when nothing is stored, the entry is three or more hours old
            // or expired, or the video file is gone. Only in that case is a fresh preload started.
            AdInfo ad = VideoCacheManager.getInstance(appContext).getValidAd(codeId);
            // codeId => adInfo => isVideoValid
            if (ad == null) {
                preloadFullScreenAd(slot);
            }
        }
    }

    /**
     * Writes through store.putSlot, which is a different entry from the latest slot that saveSlot
     * records and preloadNextSlot reads.
     */
    public void cacheSlot(AdSlot slot) {
        VideoCacheManager.getInstance(appContext).cacheSlot(slot);
    }

    /**
     * Records the slot as the latest one so preloadNextSlot can later refill the cache for it,
     * then does a non-preload request that may be answered from the cache.
     */
    public void loadFullScreenAd(AdSlot slot, TTAdNative.FullScreenVideoAdListener listener) {
        Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + slot);

        // 保存最新的 slot
        VideoCacheManager.getInstance(appContext).saveSlot(slot);

        requestAd(slot, false, listener);
    }

    /**
     * Always goes to the server, with no listener, so results are visible only through the stored
     * cache.
     */
    public void preloadFullScreenAd(AdSlot slot) {
        Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + slot);
        requestAd(slot, true, null);
    }

    private void requestAd(final AdSlot slot, final boolean isPreload, final TTAdNative.FullScreenVideoAdListener listener) {
        // 1.预加载的话，走新接口。2.非预加载的话，优先从缓存加载，再走新接口
        if (isPreload) {
            // 请求服务端
            requestRemoteAd(slot, true, listener);
        } else {
            // 请求缓存
            String codeId = slot.getCodeId();
            // 获取上次缓存的广告视频
            AdInfo ad = VideoCacheManager.getInstance(appContext).getValidAd(codeId);
            // Cache hit: the listener gets onFullScreenVideoAdLoad and then
            // onFullScreenVideoCached synchronously, with no network request.
            if (ad != null) {
                AdMaterial material = ad.getVideo();

                // Web resources are prefetched only when the material has a resource URL.
                if (!(material == null || TextUtils.isEmpty(material.getResourceUrl()))) {
                    WebResourceCache.getInstance().prefetch(ad);
                }

                // fill videoPath

                final FullScreenVideoAd fad = new FullScreenVideoAd(appContext, ad, slot);
                // getVideoPath returns null when the video file is not present as a regular file.
                String videoPath = VideoCacheManager.getInstance(appContext).getVideoPath(ad);
                fad.setVideoPath(videoPath);
                // Reported before the listener callbacks, the same order the remote path keeps.
                AdEventReporter.ignore(ad);

                // trigger listener
                if (listener != null) {
                    listener.onFullScreenVideoAdLoad(fad);
                    listener.onFullScreenVideoCached();
                }

                Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            } else {
                // 请求服务端
                requestRemoteAd(slot, false, listener);
            }
        }
    }

    /**
     * loadType is 2 for a preload and 1 otherwise. The same 8 passed to loadAds is used as adType
     * for the adCode request.
     */
    private void requestRemoteAd(final AdSlot slot, final boolean isPreload, final TTAdNative.FullScreenVideoAdListener listener) {
        AdRequest request = new AdRequest();
        request.loadType = isPreload ? 2 : 1;

        adManager.loadAds(slot, request, 8, new BatchStrategy.BatchCallback() {

            @Override
            public void onError(int code, String message) {
                // Preload failures are silent, because only a non-preload call with a listener
                // hears about errors.
                if (!isPreload && listener != null)
                    listener.onError(code, message);
            }

            @Override
            public void onSuccess(AdResponse response) {
                // A null or empty ad list becomes error -3 for the listener.
                if (response.getAds() == null || response.getAds().isEmpty()) {
                    if (!isPreload && listener != null)
                        listener.onError(-3, ErrorMessages.getMessage(-3));
                    return;
                }
                Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + isPreload);
                // Only the first returned ad is used, and any others are dropped.
                final AdInfo ad = response.getAds().get(0);

                // 上报 adCode
                try {
                    if (!((ad.getAdCode() == null) || TextUtils.isEmpty(ad.getAdCode().getUrl()))) {
                        String url = ad.getAdCode().getUrl();
                        RequestParams params = new RequestParams(true);
                        params.setCodeId(slot.getCodeId());
                        params.setAdType(8);
                        params.setAdId(ad.getAdId());
                        params.setExtra(ad.getExtra());
                        params.setSlotTag(AppUtils.getJsonIntAlt(ad.getExtra()));

                        NetworkClientFactory.getInstance(appContext).getRequestClient().request(url, params);
                    }

                    AdMaterial material = ad.getVideo();
                    if ((material == null) || TextUtils.isEmpty(material.getResourceUrl())) {

                    } else {
                        WebResourceCache.getInstance().prefetch(ad);
                    }
                } catch (Throwable ignored) {
                }

                // The listener gets onFullScreenVideoAdLoad before the video check, so a non-video
                // ad yields a load callback followed by error -4.
                final FullScreenVideoAd fad = new FullScreenVideoAd(appContext, ad, slot);
                if (!isPreload && listener != null)
                    listener.onFullScreenVideoAdLoad(fad);

                if (!ad.isVideoAd()) {
                    if (!isPreload && listener != null)
                        listener.onError(-4, ErrorMessages.getMessage(-4));
                    return;
                }

                // 如果是预加载，需要判断网络类型
                // 当前网络不满足条件时，保存到队列中，等网络变化时再下载
                if (isPreload && AppContextHolder.getSettings().getSlotSettings(slot.getCodeId()).preloadNetworkMode == 1
                        && !NetworkUtils2.isWifi(appContext)) {
                    // Deferred until a later broadcast. Any older pending request is discarded.
                    enqueuePending(new PendingAdRequest(ad, slot));
                } else {
                    // Downloads now, either because this is a normal load or because the network
                    // condition is met.
                    VideoCacheManager.getInstance(appContext).preload(ad, new VideoCacheManager.ResultCallback2<Object>() {

                        @Override
                        public void onResult(boolean success, Object data) {
                            Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + success +
                                    StringCrypto.decryptString("") + isPreload);

                            // On failure the ad object keeps no video path.
                            if (success) {
                                String videoPath = VideoCacheManager.getInstance(appContext).getVideoPath(ad);
                                fad.setVideoPath(videoPath);
                            }

                            // 这里需要区分是否是预加载的，如果是预加载的话，需要再处理 slot；如果不是预加载的话，上报 success
                            // 如果请求的时候是预加载的，需要将 ad 和 slot 进行关联并保存
                            if (!isPreload) {
                                // 在调用 onFullScreenCached 之前上报
                                AdEventReporter.ignore(ad);

                                // A failed download gives the listener no further callback after
                                // onFullScreenVideoAdLoad.
                                if (success && listener != null)
                                    listener.onFullScreenVideoCached(); // 成功则继续回调
                            } else {
                                // 缓存成功后再存
                                if (success) {
                                    // Only preloads that cached their video store the ad, so
                                    // getValidAd can later find a playable ad for this code ID.
                                    VideoCacheManager.getInstance(appContext).cacheAdSlot(slot, ad);
                                }
                            }



                        }
                    });
                }

            }
        });
    }

    /**
     * Removes the store's entry for this code ID.
     */
    public void removeCache(String codeId) {
        VideoCacheManager.getInstance(appContext).removeCache(codeId);
    }

    /**
     * Returns the store's slot for this code ID, which may be null.
     */
    @Nullable
    public AdSlot getSlot(String codeId) {
        return VideoCacheManager.getInstance(appContext).loadSlot(codeId);
    }

    /**
     * Keeps only the newest request. With A pending, enqueuing B removes A, leaving the list as
     * [B].
     */
    private void enqueuePending(PendingAdRequest request) {
        if (request == null) {
            return;
        }

        int maxSize = 1;
        if (pendingRequests.size() >= maxSize) {
            pendingRequests.remove(0);
        }

        pendingRequests.add(request);
    }

    /**
     * Registration errors are swallowed after the flag is set, so a failed registration is not
     * retried.
     */
    private void registerNetworkReceiver() {
        if (registered.get()) {
            return;
        }

        registered.set(true);
        IntentFilter filter = new IntentFilter();
        filter.addAction(StringCrypto.decryptString(""));

        try {
            appContext.registerReceiver(networkReceiver, filter);
        } catch (Exception e) {

        }

    }

    /**
     * Unregistration errors are swallowed after the flag is cleared.
     */
    private void unregisterNetworkReceiver() {
        if (!registered.get()) {
            return;
        }

        registered.set(false);

        try {
            appContext.unregisterReceiver(networkReceiver);
        } catch (Exception e) {

        }
    }

    /**
     * Unregisters the receiver when this instance is collected.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        unregisterNetworkReceiver();
    }

    /**
     * Repeats the preload-success branch of requestRemoteAd for an ad deferred by the network
     * condition: download the video, then store the ad with its slot.
     */
    class PendingAdRequest implements Runnable {

        AdInfo ad;
        AdSlot slot;

        PendingAdRequest(AdInfo ad, AdSlot slot) {
            this.ad = ad;
            this.slot = slot;
        }

        /**
         * Called on the executor. Failures leave the cache unchanged, and nothing is retried.
         */
        public void run() {
            VideoCacheManager.getInstance(appContext).preload(ad, new VideoCacheManager.ResultCallback2<Object>() {

                @Override
                public void onResult(boolean success, Object data) {
                    // 如果请求的时候是预加载的，需要将 ad 和 slot 进行关联并保存
                    if (success) {
                        // 缓存成功后再存
                        VideoCacheManager.getInstance(appContext).cacheAdSlot(slot, ad);
                    }
                }
            });
        }
    }
}
