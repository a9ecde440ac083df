/*
 * Downloads the video of a k into a cache file and keeps per-code-id records in c_3, which is
 * built over the application context. Callers go through the singleton from a(Context). a(k, a)
 * picks a target file from the code id, the b_2.b() flag and either p().j() or a name derived from
 * the url, runs the download, then reports the outcome and elapsed time and notifies the callback.
 * c(codeId) returns a stored k only if it is fresh, not flagged by c_3.c, parses, and has its
 * video file on disk at that same path. a() deletes matching SharedPreferences and cache files.
 */
package com.bytedance.sdk.openadsdk.core.video.b;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.core.f.k;
import com.bytedance.sdk.openadsdk.core.f.q;
import com.bytedance.sdk.openadsdk.core.g_2;
import com.bytedance.sdk.openadsdk.core.m;
import com.bytedance.sdk.openadsdk.common.z;
import com.bytedance.sdk.openadsdk.multipro.b_2;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.download.ipc.DownloadResponse;
import app.download.ipc.FileDownloader;
import app.download.ipc.StringCrypto;

/**
 * 视频预缓存
 */
public class e {

    /**
     * Precache result callback; success is true only when the downloader's response carried a
     * result, and every call in this class passes null as result.
     */
    interface a<T> {
        void a(boolean success, T result);
    }

    @SuppressLint("StaticFieldLeak")
    private static volatile e a;
    /**
     * Application context, or m.a() when null is given, so the static singleton holds no
     * short-lived context.
     */
    private final Context b;
    private final h c_3;
    /**
     * Start time from elapsedRealtime per k, put when a precache begins and removed when its
     * outcome is reported.
     */
    private Map<k, Long> d_4 = Collections.synchronizedMap(new HashMap<k, Long>());

    public void a(String codeId) {
        c_3.d(codeId);
    }

    // 清除缓存的SharedPreferences文件和视频缓存文件
    public void a() {
        // Each of the two cleanup stages has its own catch, so a failure while clearing prefs
        // still lets the cache-dir stage run.
        try {
            File sharedPrefsDir;
            // getDataDir exists only from API 24; earlier, the data dir is reached as the
            // grandparent of a database file path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File dataDir = b.getDataDir();
                sharedPrefsDir = new File(dataDir, StringCrypto.decryptString(""));
            } else {
                File dbFile = b.getDatabasePath(StringCrypto.decryptString(""));
                File dataDir = dbFile.getParentFile().getParentFile();
                sharedPrefsDir = new File(dataDir, StringCrypto.decryptString(""));
            }

            if (sharedPrefsDir.exists() && sharedPrefsDir.isDirectory()) {
                // Only files whose name contains a fixed substring are selected.
                File[] prefFiles = sharedPrefsDir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        return pathname != null && pathname.getName().contains(StringCrypto.decryptString(""));
                    }
                });
                if (prefFiles != null) {
                    for (File file : prefFiles) {
                        // Per-file try, so one file that fails does not stop the rest.
                        try {
                            // getSharedPreferences and deleteSharedPreferences take a name, not a
                            // file, so the fixed suffix is stripped from the file name.
                            String prefName = file.getName().replace(StringCrypto.decryptString(""), "");
                            // deleteSharedPreferences exists only from API 24; below it the prefs
                            // are cleared through their editor and the file is then passed to
                            // i.j.c.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                b.deleteSharedPreferences(prefName);
                            } else {
                                b.getSharedPreferences(prefName, Context.MODE_PRIVATE).edit().clear().apply();
                                com.bytedance.sdk.openadsdk.i.j.c(file);
                            }
                        } catch (Throwable ignored) {}
                    }
                }
            }
        } catch (Throwable ignored) {}

        try {
            File videoCacheDir;
            // The external cache dir is used when the storage state equals a fixed value or
            // external storage is not removable, and only if getExternalCacheDir is non-null;
            // otherwise the internal cache dir is used.
            if ((StringCrypto.decryptString("").equals(Environment.getExternalStorageState())
                    || !Environment.isExternalStorageRemovable()) && b.getExternalCacheDir() != null) {
                videoCacheDir = b.getExternalCacheDir();
            } else {
                videoCacheDir = b.getCacheDir();
            }

            if (videoCacheDir != null && videoCacheDir.exists() && videoCacheDir.isDirectory()) {
                File[] files = videoCacheDir.listFiles(new FileFilter() {
                    @Override
                    public boolean accept(File pathname) {
                        return pathname != null && pathname.getName().contains(StringCrypto.decryptString(""));
                    }
                });
                // listFiles returns null on an I/O error, so the null check avoids an exception.
                if (files != null && files.length > 0) {
                    for (File file : files) {
                        try {
                            com.bytedance.sdk.openadsdk.i.j.c(file);
                        } catch (Throwable ignored) {}
                    }
                }
            }
        } catch (Throwable ignored) {}
    }

    // 缓存adslot和对应的广告
    public void a(AdSlot slot, k ad) {
        // The slot goes to c_3.a before the null check, so it is recorded even when no k is given.
        a(slot);

        if (ad != null) {
            try {
                String codeId = slot.getCodeId();
                // Stored as ad.P() in string form under the slot's code id; c(String) reads it
                // back through c_3.a and parses it as a JSONObject.
                c_3.a(codeId, ad.P().toString());
            } catch (Throwable ignored) {}
        }
    }

    // 获取adslot
    @Nullable
    public AdSlot b(String codeId) {
        return c_3.e(codeId);
    }

    public void a(AdSlot slot) {
        c_3.a(slot);
    }

    public void b(AdSlot slot) {
        c_3.b(slot);
    }

    // 获取adslot
    @Nullable
    public AdSlot b() {
        return c_3.a();
    }

    /**
     * Double-checked locking: only the first call's context is used, and later contexts are
     * ignored.
     */
    public static e a(Context context) {
        if (a == null) {
            synchronized (e.class) {
                if (a == null) {
                    a = new e(context);
                }
            }
        }
        return a;
    }

    private e(Context context) {
        this.b = context == null ? m.a() : context.getApplicationContext();
        // c_3 is created once with the application context, so every method here shares the same
        // record store.
        this.c_3 = new h(this.b, StringCrypto.decryptString(""));
    }

    public String a(k ad) {
        // Null when there is no p() or p().g() is empty; otherwise the lookup below uses
        // z.d(ad.E()) as the code id.
        if (ad == null || ad.p() == null || TextUtils.isEmpty(ad.p().g())) {
            return null;
        }
        return a(ad.p().g(), ad.p().j(), String.valueOf(z.d(ad.E())));
    }

    //  根据视频url，md5，查询视频是否缓存
    //  return: 若缓存了，返回文件路径；若没有，返回null
    public String a(String url, String md5, String ad) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }

        String fileName;
        // Same naming rule as a(k, a): the md5 if present, else i.i.a(url). Both methods must
        // therefore resolve the same file.
        if (TextUtils.isEmpty(md5)) {
            fileName = com.bytedance.sdk.openadsdk.i.i.a(url);
        } else {
            fileName = md5;
        }

        // The directory key depends on the code id and the b_2.b() flag, as in a(k, a).
        String cacheKey = a(String.valueOf(ad), b_2.b());
        File cacheFile = a(b, cacheKey, fileName);
        // Only an existing regular file counts; a missing file or a directory gives null.
        if (cacheFile != null && cacheFile.exists() && cacheFile.isFile()) {
            return cacheFile.getAbsolutePath();
        }

        return null;
    }

    //  根据codeId获取缓存的广告
    //  要求: 缓存未过期，且广告有效，且广告视频已缓存
    public k c(String codeId) {
        long currentTime = System.currentTimeMillis();
        // The time stored in c_3 for the code id, compared against the current wall-clock time.
        long validTime = c_3.b(codeId);
        boolean isClicked = c_3.c(codeId);

        // 缓存时间不能超过三小时
        if (currentTime - validTime < 3 * 60 * 60 * 1000 && !isClicked) {
            try {
                String jsonStr = c_3.a(codeId);
                if (!TextUtils.isEmpty(jsonStr)) {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    k info = com.bytedance.sdk.openadsdk.core.b_2.a(jsonObject);
                    if (info != null && info.p() != null) {
                        q videoInfo = info.p();
                        // The parsed k is returned only if its video file exists at the path built
                        // for this code id; otherwise null.
                        String cacheVideoPath = a(videoInfo.g(), videoInfo.j(), codeId);
                        if (!TextUtils.isEmpty(cacheVideoPath)) {
                            return info;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Wraps the code id in a prefix and a suffix chosen by the flag.
     */
    private String a(String codeId, boolean isMainProcess) {
        if (isMainProcess) {
            return StringCrypto.decryptString("") + codeId + StringCrypto.decryptString("");
        } else {
            return StringCrypto.decryptString("") + codeId + StringCrypto.decryptString("");
        }
    }

    // 上报广告缓存结果
    private void a(boolean success, k ad, long eventId, @Nullable DownloadResponse<File> response) {
        // remove() reports each start time at most once; with no recorded start, the elapsed time
        // stays 0.
        Long timeNode = d_4.remove(ad);
        long time = 0;
        if (timeNode != null) {
            time = SystemClock.elapsedRealtime() - timeNode;
        }
        String eventTag = StringCrypto.decryptString(success ? "" : "");
        // An error message is included only on failure and only when the response carries an
        // error.
        Map<String, Object> params = z.a(success, ad, time, eventId,
                !success && response != null && response.error != null ? response.error.getMessage() : null);

        com.bytedance.sdk.openadsdk.c.d.c(b, ad, StringCrypto.decryptString(""), eventTag, params);
    }

    // 预缓存视频
    public void a(k ad, a<Object> callback) {
        // The start time is recorded before validation, so the invalid-input report below also
        // finds an entry to remove.
        d_4.put(ad, SystemClock.elapsedRealtime());
        if (ad == null || ad.p() == null || TextUtils.isEmpty(ad.p().g())) {
            if (callback != null) {
                callback.a(false, null);
            }
            // 广告状态错误
            a(false, ad, -1, null);
            return;
        }

        String vue = ad.p().g();
        String vmd5 = ad.p().j();
        String fileName;
        if (TextUtils.isEmpty(vmd5)) {
            fileName = com.bytedance.sdk.openadsdk.i.i.a(vue);
        } else {
            fileName = vmd5;
        }

        int codeId = z.d(ad.E());
        boolean isMainProcess = b_2.b();

        String cacheKey = a(String.valueOf(codeId), isMainProcess);

        com.bytedance.sdk.openadsdk.i.q.e(StringCrypto.decryptString(""),
                StringCrypto.decryptString("") + codeId + StringCrypto.decryptString("") + cacheKey);
        // Computed once and captured by the callback, so getTargetFile and getTempFile work on the
        // same location.
        final File cacheFile = a(b, cacheKey, fileName);
        com.bytedance.sdk.openadsdk.f.c.a(b).a(vue, new FileDownloader.Callback() {
            @Override
            public File getTempFile(String url) {
                try {
                    File parentFile = cacheFile.getParentFile();
                    if (parentFile != null && parentFile.exists()) {
                        // The temp file is made in the target's parent dir; null is returned when
                        // that dir does not exist or an IOException occurs.
                        return g_2.b().o().a(fileName, parentFile);
                    }
                } catch (IOException ex) {
                    com.bytedance.sdk.openadsdk.i.q.e(StringCrypto.decryptString(""),
                            StringCrypto.decryptString("") + ex.toString());
                }
                return null;
            }

            @Override
            public void releaseTempFile(String url, File file) {
                if (file != null) {
                    e.this.a(file);
                }
            }

            @Override
            public File getTargetFile(String url) {
                return cacheFile;
            }

            @Override
            public void onProgress(long totalLength, long totalCount) {

            }

            @Override
            public void onResponse(DownloadResponse<File> response) {
                // Success needs both a response and its result; it is then reported with eventId
                // 0.
                if (response != null && response.result != null) {
                    if (callback != null) {
                        callback.a(true, null);
                    }

                    // 预缓存成功
                    e.this.a(true, ad, 0, response);
                } else {
                    if (callback != null) {
                        callback.a(false, null);
                    }

                    long code = response == null ? -3L : response.errorCode;
                    e.this.a(false, ad, code, response);
                }
            }

            @Override
            public void onError(DownloadResponse<File> response) {
                if (callback != null) {
                    callback.a(false, null);
                }

                long code = response == null ? -2L : response.errorCode;
                // 预缓存失败
                e.this.a(false, ad, code, response);
            }
        });
    }

    /**
     * Hands the temp file to g_2.b().o().a; an IOException is logged and not rethrown.
     */
    private void a(File file) {
        try {
            g_2.b().o().a(file);
        } catch (IOException ex) {
            com.bytedance.sdk.openadsdk.i.q.e(StringCrypto.decryptString(""),
                    StringCrypto.decryptString("") + ex.toString());
        }
    }

    private File a(Context context, String cacheKey, String fileName) {
        return com.bytedance.sdk.openadsdk.i.j.a(context, cacheKey, fileName);
    }
}
