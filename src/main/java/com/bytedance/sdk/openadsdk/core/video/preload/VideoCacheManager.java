/*
 * Caches full-screen video ads. An AdSlotStore keeps slots and ad JSON per code ID, and video
 * files sit under a key built from the ad's video type and whether this is the main process.
 * preload downloads an ad's video to that file, registers it with the SDK file cache and reports
 * the result with elapsed time. getValidAd rebuilds a stored ad only when it is less than three
 * hours old, not expired, and its video file exists. clearCacheDirs deletes matching
 * shared-preference files and cache files.
 */
package com.bytedance.sdk.openadsdk.core.video.preload;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.common.AppUtils;
import com.bytedance.sdk.openadsdk.common.FileUtils;
import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.common.Md5Utils;
import com.bytedance.sdk.openadsdk.core.AdInfoParser;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.AdMaterial;
import com.bytedance.sdk.openadsdk.network.NetworkClientFactory;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import lib.shared.id.util.FileLoader;
import lib.shared.id.util.LoadResult;
import app.download.ipc.StringCrypto;

class VideoCacheManager {

    @SuppressLint("StaticFieldLeak")
    private static volatile VideoCacheManager instance;
    private final AdSlotStore store;
    private final Context appContext;
    /**
     * Filled by preload and emptied by reportCacheResult. When no entry is found, the reported
     * duration is 0.
     */
    private Map<AdInfo, Long> startTimes = Collections.synchronizedMap(new HashMap<AdInfo, Long>());

    public void removeCache(String codeId) {
        store.remove(codeId);
    }

    /**
     * Runs two independent phases, shared preferences and then cache files, and each swallows its
     * own failures.
     */
    public void clearCacheDirs() {
        try {
            File parent = null;
            // From API 24 the data directory is read directly. Older versions derive it as two
            // levels up from a database path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                parent = new File(appContext.getDataDir(), StringCrypto.decryptString(""));
            } else {
                File databaseDir = appContext.getDatabasePath(StringCrypto.decryptString(""));
                parent = new File(databaseDir.getParentFile().getParentFile(), StringCrypto.decryptString(""));
            }
            if (parent.exists() && parent.isDirectory()) {
                File[] shareFiles = parent.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File file) {
                        return file != null ? file.getName().contains(StringCrypto.decryptString("")) : false;
                    }
                });
                // listFiles returns null on an I/O error, and then nothing is deleted.
                if (shareFiles != null) {
                    for (File file : shareFiles) {
                        try {
                            String prefName = file.getName().replace(StringCrypto.decryptString(""), "");
                            // From API 24 deleteSharedPreferences removes the file. Older versions
                            // clear the preferences through an editor, then delete the file.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                appContext.deleteSharedPreferences(prefName);
                            } else {
                                appContext.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().clear().apply();
                                FileUtils.delete(file);
                            }
                        } catch (Throwable tr) {

                        }
                    }
                }
            }
        } catch (Throwable e) {
        }

        try {
            File cacheDir = null;
            // Uses the external cache directory when allowed, falling back to the internal one
            // when getExternalCacheDir returns null.
            if (StringCrypto.decryptString("").equals(Environment.getExternalStorageState())
                    || !Environment.isExternalStorageRemovable()) {
                File externalDir = appContext.getExternalCacheDir();
                if (externalDir != null) {
                    cacheDir = appContext.getExternalCacheDir();
                } else {
                    cacheDir = appContext.getCacheDir();
                }
            } else {
                cacheDir = appContext.getCacheDir();
            }
            if (cacheDir != null && cacheDir.exists() && cacheDir.isDirectory()) {
                File[] cacheFiles = cacheDir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        return pathname != null ? pathname.getName().contains(StringCrypto.decryptString("")) : false;
                    }
                });
                if (cacheFiles != null && cacheFiles.length > 0) {
                    File[] files = cacheFiles;
                    int length = cacheFiles.length;

                    for (int i = 0; i < length; ++i) {
                        File cacheFile = files[i];

                        try {
                            FileUtils.delete(cacheFile);
                        } catch (Throwable ignored) {

                        }
                    }
                }
            }
        } catch (Throwable ignored) {

        }
    }

    /**
     * Records the slot as the latest one, then stores the ad JSON under the slot's code ID. A
     * serialization failure still leaves the slot saved.
     */
    public void cacheAdSlot(AdSlot slot, AdInfo ad) {
        saveSlot(slot);

        if (ad != null) {
            try {
                String codeId = slot.getCodeId();
                store.putAdJson(codeId, ad.toJson().toString());
            } catch (Throwable ignored) {

            }

        }
    }

    @Nullable
    public AdSlot loadSlot(String codeId) {
        return store.getSlot(codeId);
    }

    public void saveSlot(AdSlot slot) {
        store.putLatestSlot(slot);
    }

    public void cacheSlot(AdSlot slot) {
        store.putSlot(slot);
    }

    @Nullable
    public AdSlot getLatestSlot() {
        return store.getLatestSlot();
    }


    /**
     * Double-checked locking. Only the first call's context is used.
     */
    public static VideoCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoCacheManager.class) {
                if (instance == null) {
                    instance = new VideoCacheManager(context);
                }
            }
        }

        return instance;
    }

    private VideoCacheManager(Context context) {
        appContext = context == null ? AppContextHolder.getContext() : context.getApplicationContext();
        store = new AdSlotStore(appContext, StringCrypto.decryptString(""));
    }

    /**
     * Needs a non-empty video URL, and uses the integer read from the ad's extra as the video
     * type.
     */
    public String getVideoPath(AdInfo ad) {
        if ((ad != null) && (ad.getVideo() != null) && !TextUtils.isEmpty(ad.getVideo().getVideoUrl())) {
            return getVideoPath(ad.getVideo().getVideoUrl(), ad.getVideo().getFileName(), String.valueOf(AppUtils.getJsonIntAlt(ad.getExtra())));
        }
        return null;
    }

    /**
     * An empty file name falls back to the MD5 of the URL, the same rule preload uses, so both
     * compute the same path. A path is returned only for an existing regular file.
     */
    public String getVideoPath(String url, String fileName, String videoAdType) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        if (TextUtils.isEmpty(fileName)) {
            fileName = Md5Utils.md5(url);
        }

        String keyPrefix = buildKey(String.valueOf(videoAdType), MultiProcessUtils.isMainProcess());
        File f = getCacheFile(appContext, keyPrefix, fileName);

        if (f != null && f.exists() && f.isFile()) {
            return f.getAbsolutePath();
        }

        return null;
    }

    public AdInfo getValidAd(String codeId) {
        long savedTs = store.getSaveTime(codeId);
        boolean expired = store.isExpired(codeId);
        // The limit is 3 × 60 × 60 × 1000 = 10,800,000 ms. An ad saved at T is still usable at T +
        // 2 h, but not at T + 3 h.
        boolean timeValid = System.currentTimeMillis() - savedTs < 3 * 60 * 60 * 1000; // cached ad stays valid for 3 hours
        String adStr = null;
        AdInfo ad = null;
        if (timeValid && !expired) {
            try {
                adStr = store.getAdJson(codeId);     // saved ad json
                if (!TextUtils.isEmpty(adStr)) {
                    JSONObject obj = new JSONObject(adStr);
                    ad = AdInfoParser.parse(obj);
                    if (ad != null && ad.getVideo() != null) {
                        AdMaterial video = ad.getVideo();
                        String videoPath = getVideoPath(video.getVideoUrl(), video.getFileName(), String.valueOf(AppUtils.getJsonIntAlt(ad.getExtra())));
                        // the ad is only usable while its video file is cached
                        if (!TextUtils.isEmpty(videoPath)) {
                            return ad;
                        }
                    }
                }
            } catch (Exception e) {
                // Malformed stored JSON makes the ad unavailable instead of throwing.
                return null;
            }
        }

        return null;
    }

    /**
     * Chooses one of two key forms around the type, depending on whether the caller is the main
     * process.
     */
    private String buildKey(String type, boolean isMainProcess) {
        return isMainProcess ? StringCrypto.decryptString("") + type + StringCrypto.decryptString("") :
                StringCrypto.decryptString("") + type + StringCrypto.decryptString("");
    }

    /**
     * Duration is the time since preload recorded the start. The error message is taken from
     * result.error only on failure.
     */
    private void reportCacheResult(boolean success, AdInfo ad, long code, @Nullable LoadResult<File> result) {
        Long startTime = startTimes.remove(ad);
        long duration = startTime == null ? 0l : SystemClock.elapsedRealtime() - startTime;

        String type = StringCrypto.decryptString(success ? "" : "");
        String errType = success ? null : (result == null ? null : (result.error == null ? null : result.error.getMessage()));
        Map<String, Object> extra = AppUtils.buildDetailParams(success, ad, duration, code, errType);
        AdEventReporter.reportAdEvent(appContext, ad, StringCrypto.decryptString(""), type, extra);
    }

    public void preload(final AdInfo ad, final ResultCallback2<Object> callback) {
        // Recorded before validation, so even the invalid-input report finds and removes this
        // entry.
        startTimes.put(ad, SystemClock.elapsedRealtime());

        if ((ad == null) || (ad.getVideo() == null) || TextUtils.isEmpty(ad.getVideo().getVideoUrl())) {
            if (callback != null) {
                callback.onResult(false, null);
            }
            // Result codes: -1 for a missing video URL, -2 for a null error result, -3 for a
            // response without a file, and 0 on success, when the loader's own error code is not
            // used.
            reportCacheResult(false, ad, -1l, null);
            return;
        }

        final String videoUrl = ad.getVideo().getVideoUrl();
        String fileName = ad.getVideo().getFileName(); // downloaded file name
        // Same naming rule as getVideoPath, so a finished download is found again by lookup.
        final String cacheFileName = TextUtils.isEmpty(fileName) ? Md5Utils.md5(videoUrl) : fileName;

        final int videoType = AppUtils.getJsonIntAlt(ad.getExtra());
        String key = buildKey(String.valueOf(videoType), MultiProcessUtils.isMainProcess());

        Logger.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + videoType + StringCrypto.decryptString("") + key);
        final File cacheFile = getCacheFile(appContext, key, cacheFileName);

        // The loader writes into a temp file in the target's directory, delivers cacheFile as the
        // target, then registers the file with the SDK file cache.
        NetworkClientFactory.getInstance(appContext).download(videoUrl, new FileLoader.FileLoadCallback() {
            @Override
            public void onErrorResponse(LoadResult<File> result) {
                if (callback != null) {
                    callback.onResult(false, null);
                }
                reportCacheResult(false, ad, result == null ? -2l : result.errorCode, result);
            }

            @Override
            public void onResponse(LoadResult<File> result) {
                if (result == null || result.result == null) {
                    if (callback != null) {
                        callback.onResult(false, null);
                    }
                    reportCacheResult(false, ad, result == null ? -3l : result.errorCode, result);
                    return;
                }

                if (callback != null) {
                    callback.onResult(true, null);
                }
                reportCacheResult(true, ad, 0, result);
            }

            @Override
            public void onProgress(long current, long total) {
                // ignore
            }

            @Override
            public File getTempFile(String str) {
                try {
                    // A temp file is created only when the target's directory already exists.
                    // Otherwise null is returned.
                    File cacheDir = cacheFile.getParentFile();

                    if (null != cacheDir && cacheDir.exists()) {
                        return AdSdkManager.getInstance().getFileCache().createTempFile(cacheFileName, cacheDir);
                    }
                } catch (IOException e) {
                    Logger.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.toString());
                }

                return null;
            }

            @Override
            public File getTargetFile(String url) {
                return cacheFile;
            }

            @Override
            public void onDownloaded(String url, File dFile) {
                if (null != dFile) {
                    registerFile(dFile);
                }
            }
        });
    }

    /**
     * Registration failures are only logged, and the downloaded file stays in place.
     */
    private void registerFile(File downloadFile) {
        try {
            AdSdkManager.getInstance().getFileCache().register(downloadFile);
        } catch (IOException e) {
            Logger.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.toString());
        }
    }

    private File getCacheFile(Context context, String key, String fileName) {
        return FileUtils.getFile(context, key, fileName);
    }

    /**
     * preload always passes null as data, so callers rely only on the success flag.
     */
    interface ResultCallback2<T> {

        void onResult(boolean success, T data);
    }
}
