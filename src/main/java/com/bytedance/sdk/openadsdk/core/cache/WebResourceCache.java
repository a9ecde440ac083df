/*
 * Keeps a disk cache of zipped web resources for ads and serves files from it to a WebView.
 * prefetch downloads an ad's zip and unzips it on a two-thread executor into a resource directory.
 * It then loads the metadata of the directory named by the MD5 of the zip URL into metadataByDir.
 * loadCacheIndex must run before any lookup, because isCached and interceptRequest answer false or
 * null until its background scan sets initialized. interceptRequest maps a request to a file under
 * the MD5 of a render prefix and serves the file only when its MD5 matches the value recorded in
 * that directory's metadata.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.os.Environment;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.bytedance.sdk.openadsdk.common.DomainTypeLookup;
import com.bytedance.sdk.openadsdk.common.FileUtils;
import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.common.Md5Utils;
import com.bytedance.sdk.openadsdk.common.ZipUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CryptoUtils;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.network.NetworkClientFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import app.download.ipc.DownloadResult;
import app.download.ipc.FileDownloader;
import app.download.ipc.StringCrypto;

public class WebResourceCache {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile WebResourceCache instance;
    /**
     * Absolute path of the root cache directory, resolved on first use; if resolution throws, it
     * stays empty and getRootCacheDir tries again on the next call.
     */
    private String cacheDir;

    /**
     * Shared by the startup index scan and by unzip jobs, so at most two of these run at the same
     * time.
     */
    private Executor executor = Executors.newFixedThreadPool(2);
    /**
     * Start and end stamps for each ad being prefetched. An entry is added when prefetch starts
     * and removed by either download callback or by the already-complete path.
     */
    private Map<AdInfo, TimingRecord> timings = Collections.synchronizedMap(new HashMap<AdInfo, TimingRecord>());

    /**
     * Parsed metadata keyed by resource directory name, which is the MD5 of the zip URL. Each
     * object maps a relative file path to its expected MD5, as read by verifyFile. Entries are
     * only ever added or replaced here, never removed.
     */
    private Map<String, JSONObject> metadataByDir = Collections.synchronizedMap(new HashMap<String, JSONObject>());
    /**
     * Set once, when the startup scan ends, whether or not it succeeded, and never reset.
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Zip URLs whose download is in flight, used to drop duplicate prefetch calls; each URL is
     * removed in whichever download callback fires.
     */
    private Set<String> pendingUrls = Collections.synchronizedSet(new HashSet<String>());

    private WebResourceCache() {

    }

    public static WebResourceCache getInstance() {
        if (instance == null) {
            synchronized (WebResourceCache.class) {
                if (instance == null) {
                    instance = new WebResourceCache();
                }
            }
        }
        return instance;
    }

    /**
     * True only after the index is loaded, when metadata for the MD5 of the ad's zip URL is in
     * memory and that directory still lists the fixed entry checked by isCacheComplete; any
     * exception gives false.
     */
    public boolean isCached(AdInfo ad) {
        if (!initialized.get()) {
            return false;
        }

        if (ad == null || ad.getCacheInfo() == null || ad.getCacheInfo().getZipUrl() == null) {
            return false;
        }
        try {
            String dirName = Md5Utils.md5(ad.getCacheInfo().getZipUrl());
            JSONObject metadata = metadataByDir.get(dirName);
            if (metadata == null) {
                return false;
            }

            File dir = new File(getResourceDir(), dirName);
            return isCacheComplete(dir);
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Scans each child of the resource directory on the executor and loads its metadata file into
     * metadataByDir. Because initialized is set only at the end, a second call before the scan
     * finishes queues another scan, which simply puts the same entries again.
     */
    public void loadCacheIndex() {
        if (initialized.get()) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    String path = getResourceDir();
                    if (!TextUtils.isEmpty(path)) {
                        File dir = new File(path);
                        if (dir.exists() && dir.isDirectory()) {
                            File[] children = dir.listFiles();
                            if (children != null) {
                                for (int i = 0; i < children.length; i++) {
                                    try {
                                        // A child that is a plain file, or that has no metadata
                                        // file, makes readMetadata return null, so that child is
                                        // skipped.
                                        File metadataFile = new File(children[i], StringCrypto.decryptString(""));
                                        readMetadata(metadataFile, true);
                                    } catch (Throwable t) {

                                    }
                                }
                            }
                        }
                    }
                } catch (Throwable t) {

                }
                // Set even if the scan threw, so lookups start answering from whatever metadata
                // was loaded.
                initialized.set(true);
            }
        });
    }

    /**
     * Reads, decrypts and parses one metadata file as JSON. With cache true, a non-empty result is
     * stored under the name of the file's parent directory. A missing, unreadable, empty or
     * malformed file yields null.
     */
    private JSONObject readMetadata(File metadataFile, boolean cache) {
        try {
            if (metadataFile == null || !metadataFile.exists() || !metadataFile.isFile() || !metadataFile.canRead()) {
                return null;
            }
            byte[] raw = FileUtils.readBytes(metadataFile);
            if (raw == null || raw.length <= 0) {
                return null;
            }
            // The raw bytes are turned into a String with the platform default charset before
            // decryption.
            final String json = CryptoUtils.decrypt(new String(raw), StringCrypto.decryptString(""));
            if (!TextUtils.isEmpty(json)) {
                JSONObject metadata = new JSONObject(json);
                if (cache && metadata.length() > 0) {
                    metadataByDir.put(metadataFile.getParentFile().getName(), metadata);
                }
                return metadata;
            }
        } catch (Throwable t) {

        }
        return null;
    }

    /**
     * Returns a response backed by a cached file, or null so the WebView loads the resource
     * normally. It trims baseUrl, derives a MIME type from it and finds the directory named by the
     * MD5 of renderPrefix. It then strips the trimmed request URL from baseUrl to get a relative
     * path, keeps that path inside the directory and checks the file's MD5 against the metadata.
     */
    public WebResourceResponse interceptRequest(String renderPrefix, String reqUrl, String baseUrl) {
        try {
            final String mimeType;
            if (!initialized.get()) {
                return null;
            }
            if (TextUtils.isEmpty(renderPrefix) || TextUtils.isEmpty(reqUrl) || TextUtils.isEmpty(baseUrl)) {
                return null;
            }

            // keep only the part of the url before the separator
            try {
                // If splitting throws, baseUrl keeps whatever value it had reached and the lookup
                // continues.
                if (baseUrl.startsWith(StringCrypto.decryptString("")) && baseUrl.contains(StringCrypto.decryptString(""))) {
                    baseUrl = baseUrl.split(StringCrypto.decryptString(""))[0];
                    if (baseUrl.endsWith(StringCrypto.decryptString(""))) {
                        // Drops the last character when the trimmed URL ends with the fixed
                        // suffix.
                        baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
                    }
                }
            } catch (Throwable t) {

            }

            // A URL with no MIME type from the lookup is never served from the cache.
            mimeType = DomainTypeLookup.lookupType(baseUrl);
            if (TextUtils.isEmpty(mimeType)) {
                return null;
            }
            String prefix = Md5Utils.md5(renderPrefix);
            if (TextUtils.isEmpty(prefix)) {
                return null;
            }
            File dir = new File(getResourceDir(), prefix);
            if (!isCacheComplete(dir)) {
                return null;
            }
            String p = trimPathPrefix(reqUrl);
            if (TextUtils.isEmpty(p)) {
                return null;
            }
            // Every occurrence of the trimmed request URL is removed, leaving the file's path
            // relative to the cache directory; an empty remainder means there is nothing to serve.
            String path = baseUrl.replace(p, "");
            if (TextUtils.isEmpty(path)) {
                return null;
            }
            File file = new File(dir, path);
            // Paths whose canonical form resolves outside the directory, for example through ..
            // segments, return null here.
            if (!isInsideDir(dir, file)) {
                return null;
            }
            if (verifyFile(prefix, path, file)) {
                // The stream opened here is not closed in this method; it belongs to the returned
                // response.
                return new WebResourceResponse(mimeType, StringCrypto.decryptString(""), new FileInputStream(file));
            }
        } catch (Throwable t) {
            Logger.logThrowable(StringCrypto.decryptString(""), StringCrypto.decryptString(""), t);
        }
        return null;
    }

    /**
     * Compares canonical paths against dir plus a trailing separator. A sibling such as dir-other
     * therefore does not match, and dir itself does not count as inside. Symlinks and .. segments
     * are resolved before the comparison.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Splits the URL on a fixed separator and may shorten it only when exactly two parts result.
     * It then removes every occurrence of another fixed string; empty input gives null.
     */
    private String trimPathPrefix(String fullUrl) {
        if (TextUtils.isEmpty(fullUrl)) {
            return null;
        }
        String[] urls = fullUrl.split(StringCrypto.decryptString(""));
        if (urls != null && urls.length == 2) {
            if (urls[0] != null && urls[0].endsWith(StringCrypto.decryptString(""))) {
                fullUrl = fullUrl.substring(0, urls.length - 1);
            }
            if (urls[0] != null && urls[0].endsWith(StringCrypto.decryptString(""))) {
                fullUrl = urls[0];
            }
        }
        return fullUrl.replace(StringCrypto.decryptString(""), "");
    }

    /**
     * True only when the file exists, metadata for dirName is loaded, and the metadata's value for
     * path equals the file's MD5, ignoring case. optString returns an empty string for a path the
     * metadata lacks.
     */
    private boolean verifyFile(String dirName, String path, File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        JSONObject metadata = metadataByDir.get(dirName);
        if (metadata == null) {
            return false;
        }
        String md5 = metadata.optString(path);
        return (md5 != null) && md5.equalsIgnoreCase(Md5Utils.md5File(file));
    }

    /**
     * Starts at most one download per zip URL. It reports -701 when the ad has no zip URL, and
     * -702 when the target directory already looks complete, in which case it only refreshes the
     * directory's modification time. Otherwise it downloads the zip to a file in the root cache
     * directory and hands a successful result to the executor for unzipping.
     */
    public void prefetch(final AdInfo ad) {
        if (ad == null || ad.getCacheInfo() == null || TextUtils.isEmpty(ad.getCacheInfo().getZipUrl())) {
            CacheReporter.reportFailure(AppContextHolder.getContext(), ad, -701, null);
            return;
        }
        final String url = ad.getCacheInfo().getZipUrl();
        // A repeat call while this URL is downloading returns here without reporting anything.
        if (pendingUrls.contains(url)) {
            return;
        }
        // The timing entry is created before the completeness check, which is why the -702 path
        // must remove it again.
        TimingRecord tr = new TimingRecord().setDownloadStart(System.currentTimeMillis());
        timings.put(ad, tr);

        CacheReporter.reportEvent(AppContextHolder.getContext(), ad);

        final String fileName = Md5Utils.md5(url);
        final File target = new File(getResourceDir(), fileName);
        if (isCacheComplete(target)) {
            CacheReporter.reportFailure(AppContextHolder.getContext(), ad, -702, null);
            touchFile(target);
            timings.remove(ad);
            return;
        }
        try {
            // Removes a directory that lacks the fixed entry, so a partly extracted tree is not
            // mixed with the new extraction.
            FileUtils.deleteFile(target);
        } catch (Throwable t) {
            // ignore delete error
        }
        pendingUrls.add(url);

        FileDownloader.Callback listener = new FileDownloader.Callback() {

            @Override
            public File getDownloadFile(String s) {
                // The zip is named by the MD5 plus a fixed suffix and placed in the root cache
                // directory, outside the resource directory that loadCacheIndex scans.
                return new File(getRootCacheDir(), fileName + StringCrypto.decryptString(""));
            }

            @Override
            public void onResponse(DownloadResult<File> response) {
                // The URL is released as soon as the download ends, before unzipping, so a new
                // prefetch for it can start while extraction is still running.
                pendingUrls.remove(url);
                final TimingRecord timing = timings.remove(ad);
                if (timing != null) {
                    timing.setDownloadEnd(System.currentTimeMillis());
                }
                if (response == null || response.result == null) {
                    // -700 is the fallback when the downloader supplies no code of its own; a long
                    // code is narrowed to int.
                    int errCode = -700;
                    if (response != null && response.errorCode != 0) {
                        errCode = Long.valueOf(response.errorCode).intValue();
                    }
                    CacheReporter.reportFailure(AppContextHolder.getContext(), ad, errCode, null);
                    return;
                }

                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (timing != null) {
                                timing.setUnzipStart(System.currentTimeMillis());
                            }
                            // Extracts into the resource directory itself, so the archive's
                            // entries decide which directories appear; the steps below expect
                            // target to be among them.
                            ZipUtils.unzip(response.result.getAbsolutePath(), getResourceDir());
                            if (timing != null) {
                                timing.setUnzipEnd(System.currentTimeMillis());
                            }
                            // Example: a download from 1000 to 1800 and an unzip from 1800 to 2100
                            // report 800 and 300.
                            CacheReporter.reportDuration(AppContextHolder.getContext(), ad,
                                    (timing != null) ? timing.getDownloadDuration() : 0,
                                    (timing != null) ? timing.getUnzipDuration() : 0);

                            // The new directory is marked as recently used before its metadata is
                            // loaded.
                            recordFileUse(target);

                            try {
                                File f = new File(target, StringCrypto.decryptString(""));
                                // Loading this metadata is what lets isCached and verifyFile
                                // accept the new directory.
                                readMetadata(f, true);
                            } catch (Throwable t) {}
                        } catch (Throwable t) {
                            Logger.logThrowable(StringCrypto.decryptString(""), StringCrypto.decryptString(""), t);
                            // -704 covers any throw during extraction or reporting, and in that
                            // case no metadata is loaded.
                            CacheReporter.reportFailure(AppContextHolder.getContext(), ad, -704, t.getMessage());
                        }

                        try {
                            // The downloaded zip is deleted whether or not extraction succeeded.
                            response.result.delete();
                        } catch (Throwable t) {
                            // ignore delete error
                        }
                    }
                });
            }

            @Override
            public void onErrorResponse(DownloadResult<File> response) {
                pendingUrls.remove(url);
                timings.remove(ad);

                // The downloader's code is preferred, then a nonzero HTTP status, then -700; for
                // example, errorCode 0 with status 404 reports 404.
                int errCode = -700;
                String msg = null;
                if (response != null) {
                    if (response.errorCode != 0) {
                        errCode = Long.valueOf(response.errorCode).intValue();
                    } else if (response.error != null && response.error.networkResponse != null && response.error.networkResponse.statusCode != 0) {
                        errCode = response.error.networkResponse.statusCode;
                    }
                    if (response.error != null) {
                        msg = response.error.getMessage();
                    }
                }
                CacheReporter.reportFailure(AppContextHolder.getContext(), ad, errCode, msg);
            }

            @Override
            public File getCachedFile(String s) {
                return null;
            }

            @Override
            public void onProgress(long oldSize, long newSize) {

            }

            @Override
            public void onFileCached(String url, File file) {
            }
        };

        NetworkClientFactory.getInstance(AppContextHolder.getContext()).download(url, listener);
    }

    /**
     * Refreshes the modification time, then notifies the SDK's file cache manager, ignoring any
     * failure of that call.
     */
    private void recordFileUse(File target) {
        touchFile(target);
        try {
            AdSdkManager.getInstance().getFileCacheManager().onFileUsed(target);
        } catch (Throwable t) {
            // ignore
        }
    }

    /**
     * Sets the modification time of an existing target to now; if that fails and the time is still
     * older than now, a warning is logged.
     */
    private void touchFile(File target) {
        try {
            if (target.exists()) {
                long tar = System.currentTimeMillis();
                if (!target.setLastModified(tar)) {
                    target.renameTo(target);
                    if (target.lastModified() < tar) {
                        Logger.warn(StringCrypto.decryptString(""), StringCrypto.decryptString("") + new Date(target.lastModified()) + StringCrypto.decryptString("") + target.getAbsolutePath());
                    }
                }
            }
        } catch (Throwable t) {
            // ignore
        }
    }

    /**
     * A directory counts as complete only if its listing includes one fixed entry name; a missing
     * or empty directory never does.
     */
    private boolean isCacheComplete(File target) {
        if (target == null || !target.isDirectory()) {
            return false;
        }
        String[] files = target.list();
        if (files == null || files.length <= 0) {
            return false;
        }
        List<String> list = Arrays.asList(files);
        return list.contains(StringCrypto.decryptString(""));
    }

    /**
     * Creates the resource directory under the root cache directory on any call where it is
     * missing.
     */
    private String getResourceDir() {
        File dir = new File(getRootCacheDir(), StringCrypto.decryptString(""));
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir.getAbsolutePath();
    }

    /**
     * Uses the internal cache directory when external storage is removable and not in the expected
     * state, or when there is no external cache directory. Otherwise it uses the external one. The
     * resulting subdirectory path is kept in cacheDir.
     */
    private String getRootCacheDir() {
        if (TextUtils.isEmpty(cacheDir)) {
            try {
                File cacheDirFile;
                if ((!StringCrypto.decryptString("").equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable()) || AppContextHolder.getContext().getExternalCacheDir() == null) {
                    cacheDirFile = AppContextHolder.getContext().getCacheDir();
                } else {
                    cacheDirFile = AppContextHolder.getContext().getExternalCacheDir();
                }
                File cf = new File(cacheDirFile, StringCrypto.decryptString(""));
                if (!cf.exists()) {
                    cf.mkdirs();
                }
                cacheDir = cf.getAbsolutePath();
            } catch (Throwable t) {
                Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + t);
            }
        }
        return cacheDir;
    }

    /**
     * Wall-clock millisecond stamps for one prefetch; each duration is the plain difference of its
     * end and start stamps.
     */
    static class TimingRecord {

        long downloadStart;
        long downloadEnd;
        long unzipStart;
        long unzipEnd;

        private TimingRecord() {
        }

        public long getDownloadDuration() {
            return downloadEnd - downloadStart;
        }

        public long getUnzipDuration() {
            return unzipEnd - unzipStart;
        }

        public TimingRecord setDownloadStart(long downloadStart) {
            this.downloadStart = downloadStart;
            return this;
        }

        public TimingRecord setDownloadEnd(long downloadEnd) {
            this.downloadEnd = downloadEnd;
            return this;
        }

        public TimingRecord setUnzipStart(long unzipStart) {
            this.unzipStart = unzipStart;
            return this;
        }

        public TimingRecord setUnzipEnd(long unzipEnd) {
            this.unzipEnd = unzipEnd;
            return this;
        }
    }

}
