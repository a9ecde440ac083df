/*
 * Holds process-wide cache settings in static volatile fields and wires one disk cache into the
 * proxy and preload layers. init records the application context on every call. Only the first
 * call that gets past the checks installs the CacheStore, obtains the CacheInfoStore and hands
 * both to ProxyServer and PreloadManager. Until init has run, getCache returns null and
 * PreloadManager has no disk cache or loader to work with.
 */
package com.bytedance.sdk.openadsdk.proxy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.g.a.CacheDirectory;
import com.bytedance.sdk.openadsdk.g.a.CacheStore;
import com.bytedance.sdk.openadsdk.common.Logger;

import java.util.Set;

import app.download.ipc.StringCrypto;

/**
 * 全局配置
 */
public class CacheConfig {
    static volatile boolean enabled = true;
    static volatile boolean verbose;
    static volatile int level;
    /**
     * PreloadManager reads this on each status change and each preload; the default 3 makes it
     * save requests made while a URL is active and replay them later.
     */
    public static volatile int mode = 3;
    public static volatile boolean networkOnly;
    public static volatile Integer cacheSize;

    /**
     * Only the application context is stored (see init), so this static field never holds the
     * caller's Activity or Service context.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile Context appContext;
    /**
     * Set by init and read inside the removal callback registered there.
     */
    private static volatile com.bytedance.sdk.openadsdk.g.b.CacheInfoStore storage;
    static volatile CacheStore cache;
    static volatile com.bytedance.sdk.openadsdk.g.a.CacheDirectory diskCache;
    public static final boolean DEBUG = Logger.isDebug();

    public static Context getContext() {
        return appContext;
    }

    public static void setEnabled(boolean enabled) {
        CacheConfig.enabled = enabled;
    }

    public static void setVerbose(boolean verbose) {
        CacheConfig.verbose = verbose;
    }

    public static void setLevel(int level) {
        CacheConfig.level = level;
    }

    /**
     * 初始化缓存，已初始化时只更新 Context
     *
     * @param cache   磁盘缓存，目录不能与 {@link #getDiskCache()} 相同
     * @param context 用来获取 Application Context 以及创建缓存信息存储
     */
    public static void init(CacheStore cache, Context context) {
        if (cache == null || context == null) {
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        }

        // Updated before the already-initialized check, so repeated calls still refresh the
        // context even though nothing else changes.
        appContext = context.getApplicationContext();

        if (CacheConfig.cache != null) {
            return; // 已经初始化过，不再重复设置
        }

        com.bytedance.sdk.openadsdk.g.a.CacheDirectory disk = diskCache;
        // Comparing absolute paths rejects two different CacheDirectory and CacheStore objects
        // that point at the same folder, not just the same instance.
        if (disk != null && disk.rootDir.getAbsolutePath()
                .equals(cache.rootDir.getAbsolutePath())) {
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        }

        CacheConfig.cache = cache;
        // Assigned before setCallback because onFilesRemoved reads this field.
        storage = com.bytedance.sdk.openadsdk.g.b.CacheInfoStore.getInstance(context);
        cache.setCallback(new CacheStore.Callback() {
            @Override
            public void onFileRemoved(String storePath) {
                if (DEBUG) {
                    Log.i(StringCrypto.decryptString(""),
                            StringCrypto.decryptString("") + storePath);
                }
            }

            @Override
            public void onFilesRemoved(Set<String> filePath) {
                // Deletes the stored info records for the removed paths, keeping that metadata in
                // step with the files that are gone.
                storage.delete(filePath, 0);

                if (DEBUG) {
                    Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + filePath);
                }
            }
        });

        // The same CacheStore and CacheInfoStore are given to both the proxy and the preloader, so
        // both layers use one cache.
        final ProxyServer proxy = ProxyServer.getInstance();
        proxy.setDecryptor(cache);
        proxy.setFileLoader(storage);

        PreloadManager preloadManager = PreloadManager.getInstance();
        preloadManager.setDiskCache(cache);
        preloadManager.setFileLoader(storage);
    }

    public static CacheStore getCache() {
        return cache;
    }

    public static CacheDirectory getDiskCache() {
        return diskCache;
    }
}
