/*
 * Static entry point to the web resource cache. It forwards setup, refresh, preload and removal
 * calls to CacheFileManager and ResourceCache, and exposes manifest and metadata lookups.
 * openCachedResource serves a manifest-listed file only when the file set is verified and the
 * file's MD5 matches. The file is streamed into a WebResourceResponse through a pipe that a worker
 * thread fills; when any check fails it returns null.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

import android.webkit.WebResourceResponse;

import com.bytedance.sdk.openadsdk.common.FileUtils;
import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.common.Md5Utils;
import com.bytedance.sdk.openadsdk.core.config.ResourceConfig;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.CacheEntry;
import com.bytedance.sdk.openadsdk.core.model.ResourceManifest;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.download.ipc.StringCrypto;

public class WebResourceCache {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public static void initialize() {
        // Creating the singletons starts CacheFileManager's background init and first update.
        CacheFileManager.getInstance();
        ResourceCache.getInstance();
    }

    public static void clearCache() {
        try {
            // The stored manifest is cleared before the files, and any failure is ignored.
            ManifestStore.clear();
            File cacheDir = CacheFileManager.getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                // The parent is the outer subfolder created by getCacheDir, so its whole tree is
                // removed.
                if (cacheDir.getParentFile() != null)
                    FileUtils.deleteRecursively(cacheDir.getParentFile());
                else
                    FileUtils.deleteRecursively(cacheDir);
            }
        } catch (Throwable th) {
        }
    }

    public static void refreshCache() {
        ResourceCache.getInstance().refresh();
    }

    public static void preload(AdInfo info) {
        ResourceCache.getInstance().preload(info);
    }

    public static void preloadUrl(ResourceConfig config) {
        // The second argument is always an empty string.
        ResourceCache.getInstance().preload(config, "");
    }

    public static void removeExcept(Set<String> keys) {
        ResourceCache.getInstance().removeExcept(keys);
    }

    public static String getCacheKey() {
        return ResourceMetaDatabase.buildKeyString();
    }

    public static ResourceManifest getManifest() {
        return CacheFileManager.getInstance().getManifest();
    }

    public static boolean isReady() {
        return CacheFileManager.getInstance().isValid();
    }

    public static CacheEntry getResource(AdInfo info) {
        // A null info or a null cache info gives null; otherwise the lookup goes by the cache
        // info's key.
        if (info == null || info.getCacheInfo() == null)
            return null;
        String cacheKey = info.getCacheInfo().getKey();
        return ResourceCache.getInstance().findByKey(cacheKey);
    }

    public static WebResourceResponse openCachedResource(String url, UrlClassifier.UrlType urlType) {
        File cacheFile = null;
        // Nothing is served until verifyFiles has set ready; each matching request hashes the
        // whole file again.
        if (isReady()) {
            ResourceManifest manifest = getManifest();
            Iterator<ResourceManifest.Item> itr = manifest.getItems().iterator();
            ResourceManifest.Item item;
            while (itr.hasNext()) {
                item = itr.next();
                if (item.getUrl() != null && item.getUrl().equals(url)) {
                    String fileName = Md5Utils.md5(item.getUrl());
                    cacheFile = new File(CacheFileManager.getCacheDir(), fileName);
                    String fileMd5 = Md5Utils.md5File(cacheFile);
                    // Only the first matching item counts; a checksum mismatch means no cached file
                    if (item.getMd5() == null || !item.getMd5().equals(fileMd5))
                        cacheFile = null;
                    break;
                }
            }
        }
        if (cacheFile != null) {
            try {
                // The pipe's buffer is small, and the writer blocks once it is full until the
                // WebView reads, so filling it on this thread before returning could block
                // forever.
                final PipedOutputStream pipeOut = new PipedOutputStream();
                PipedInputStream pipeIn = new PipedInputStream(pipeOut);
                final File source = cacheFile;
                // Copy the cached file into the pipe on a worker thread while the WebView reads it
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        byte[] buf;
                        FileInputStream fis = null;
                        int len;
                        try {
                            fis = new FileInputStream(source);
                            buf = new byte[1024];
                            while ((len = fis.read(buf)) != -1)
                                pipeOut.write(buf, 0, len);
                        } catch (Throwable th) {
                            Logger.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), th);
                        } finally {
                            if (fis != null)
                                try {
                                    fis.close();
                                } catch (IOException iOException) {}
                            if (pipeOut != null)
                                try {
                                    // Closing the writer marks end of stream for the reader, also
                                    // after a read error.
                                    pipeOut.close();
                                } catch (IOException iOException) {}
                        }
                    }
                });
                // The MIME type comes from the URL type; the encoding is a fixed constant.
                WebResourceResponse wrr = new WebResourceResponse(urlType.getValue(),
                        StringCrypto.decryptString(""), pipeIn);
                return wrr;
            } catch (Throwable th) {
                // If the pipe cannot be set up, the error is logged and null is returned.
                Logger.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), th);
            }
            return null;
        }
        return null;
    }
}
