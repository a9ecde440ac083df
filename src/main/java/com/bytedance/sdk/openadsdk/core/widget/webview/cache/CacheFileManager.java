/*
 * Keeps a directory of downloaded web resources in step with a manifest fetched from a server. The
 * singleton's constructor queues a job that loads the stored manifest, clears initPending, checks
 * every listed file's MD5 and then runs one update. An update compares the server manifest with
 * the local one, downloads new or changed items, deletes dropped ones, saves the server manifest
 * and verifies again. ready ends up true only when each listed file exists and matches its
 * checksum. Requests that arrive while an update is running return early; those with isUpdate true
 * are counted and replayed as one update afterwards.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

import android.os.Environment;

import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.common.Md5Utils;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.model.ResourceManifest;
import com.bytedance.sdk.openadsdk.network.NetworkClientFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.download.id.ipc.DownloadFuture;
import app.download.id.ipc.DownloadRequest;
import app.download.id.ipc.DownloadResult;
import app.download.ipc.StringCrypto;

class CacheFileManager {
    /**
     * Resolved lazily by getCacheDir and shared by all instances; stays null if resolution throws.
     */
    private static File cacheDir;
    private static volatile CacheFileManager instance;

    /**
     * Stays true until the init job has loaded the stored manifest; updateResources ignores every
     * call made before then.
     */
    private AtomicBoolean initPending = new AtomicBoolean(true);

    /**
     * Set for the length of an update pass so that overlapping passes return early.
     */
    private AtomicBoolean updating = new AtomicBoolean(false);

    /**
     * Result of the last verifyFiles run, exposed by isValid.
     */
    private boolean ready = false;

    /**
     * Counts updateResources(true) calls that arrived during a running pass.
     */
    private AtomicInteger pendingCount = new AtomicInteger(0);

    /**
     * Runs the init job and every update pass.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private CacheFileManager() {
        initialize();
    }

    /**
     * Double-checked locking on the volatile instance, so the constructor and its init job run
     * once.
     */
    public static CacheFileManager getInstance() {
        if (instance == null)
            synchronized (CacheFileManager.class) {
                if (instance == null)
                    instance = new CacheFileManager();
            }
        return instance;
    }

    private void initialize() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The store must be loaded before initPending clears, or an update could start
                // before the stored manifest is available.
                ManifestStore.init();
                initPending.set(false);
                verifyFiles();
                CacheFileManager.this.update();
            }
        });
    }

    private void verifyFiles() {
        // A null or invalid manifest returns without touching ready, so ready keeps its earlier
        // value.
        ResourceManifest manifest = ManifestStore.getManifest();
        if (manifest == null || !manifest.isValid())
            return;
        boolean valid = true;
        Iterator<ResourceManifest.Item> itr = manifest.getItems().iterator();
        ResourceManifest.Item item;
        File file;
        while (itr.hasNext()) {
            item = itr.next();
            // Each file is named by the MD5 of its URL inside the cache directory.
            String fileName = Md5Utils.md5(item.getUrl());
            file = new File(getCacheDir(), fileName);
            String fileMd5 = Md5Utils.md5File(file);
            // The first missing file, non-file path, null expected MD5 or checksum mismatch stops
            // the scan; the stored manifest is then cleared and ready becomes false.
            if (!file.exists() || !file.isFile() || item.getMd5() == null || !item.getMd5().equals(fileMd5)) {
                valid = false;
                break;
            }
        }
        if (!valid)
            ManifestStore.clear();
        ready = valid;
    }

    public boolean isValid() {
        return ready;
    }

    public ResourceManifest getManifest() {
        return ManifestStore.getManifest();
    }

    public void update() {
        // Passing false means the call is dropped, not counted, if an update is already running.
        updateResources(false);
    }

    /**
     * isUpdate true asks for the request to be replayed when it arrives during a running pass.
     */
    public void updateResources(boolean isUpdate) {
        if (initPending.get())
            return;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // A request arriving during a running update is remembered and replayed afterwards
                if (updating.get()) {
                    if (isUpdate)
                        pendingCount.getAndIncrement();
                    return;
                }
                updating.set(true);
                ResourceManifest serverManifest = AppContextHolder.getManifestSource().getManifest();
                ResourceManifest localManifest = ManifestStore.getManifest();
                // Every early exit clears updating first, or no later pass could start.
                if (serverManifest == null || !serverManifest.isValid()) {
                    updating.set(false);
                    return;
                }
                // A manifest version that is already stored needs no work.
                if (ManifestStore.isSameVersion(serverManifest.getVersion())) {
                    updating.set(false);
                    return;
                }
                List<ResourceManifest.Item> needDelete = new ArrayList<>();
                List<ResourceManifest.Item> needDownload = new ArrayList<>();
                // An empty local list downloads everything, an empty server list deletes
                // everything local, and otherwise the two lists are compared.
                if (localManifest == null || localManifest.getItems().isEmpty()) {
                    needDownload.addAll(serverManifest.getItems());
                } else {
                    if (serverManifest.getItems().isEmpty()) {
                        needDelete.addAll(localManifest.getItems());
                    } else {
                        ResourceManifest.Item localItem;
                        // Membership uses Item.equals; for items found on both sides, the local
                        // copy is looked up by URL and a differing non-null server MD5 triggers a
                        // download. Example: local {a, b}, server {b with a new MD5, c} downloads
                        // b and c and deletes a.
                        for (ResourceManifest.Item item : serverManifest.getItems()) {
                            if (!localManifest.getItems().contains(item)) {
                                needDownload.add(item);
                            } else {
                                localItem = ManifestStore.findItem(item.getUrl());
                                if (localItem != null && item.getMd5() != null && !item.getMd5().equals(localItem.getMd5()))
                                    needDownload.add(item);
                            }
                        }
                        for (ResourceManifest.Item item : localManifest.getItems())
                            if (!serverManifest.getItems().contains(item))
                                needDelete.add(item);
                    }
                }
                // Downloads run one after another on this worker thread, each blocking on its
                // future.
                for (ResourceManifest.Item item : needDownload) {
                    String url = item.getUrl();
                    String fileName = Md5Utils.md5(url);
                    File nFile = new File(CacheFileManager.getCacheDir(), fileName);
                    // The target file and its companion temp file are removed first so the
                    // download starts from nothing.
                    File tmpFile = new File(nFile + StringCrypto.decryptString(""));
                    if (nFile.exists())
                        try {
                            nFile.delete();
                        } catch (Throwable th) {}
                    if (tmpFile.exists())
                        try {
                            tmpFile.delete();
                        } catch (Throwable th) {}
                    DownloadFuture<File> future = DownloadFuture.create();
                    (new DownloadRequest(nFile.getAbsolutePath(), url, future))
                            .build(NetworkClientFactory.getInstance(AppContextHolder.getContext()).getClient());
                    DownloadResult<File> result = null;
                    try {
                        // An interrupted or failed get leaves result null, which counts as a
                        // failure.
                        result = future.get();
                    } catch (Throwable th) {}
                    // One failed item aborts the pass: every file in needDownload is deleted,
                    // including ones already fetched, and the manifest is not saved, so the next
                    // pass retries the same set.
                    if (result == null || !result.isSuccess()) {
                        updating.set(false);
                        deleteResourceFiles(needDownload);
                        return;
                    }
                }
                // Deletions happen only after every download has succeeded.
                for (ResourceManifest.Item item : needDelete) {
                    String fileName = Md5Utils.md5(item.getUrl());
                    File file = new File(CacheFileManager.getCacheDir(), fileName);
                    File tmpFile = new File(file + StringCrypto.decryptString(""));
                    if (file.exists())
                        try {
                            file.delete();
                        } catch (Throwable th) {}
                    if (tmpFile.exists())
                        try {
                            tmpFile.delete();
                        } catch (Throwable th) {}
                }
                // The new manifest is saved and marked applied before verifyFiles, which sets
                // ready from the files now on disk.
                ManifestStore.save(serverManifest);
                ManifestStore.markApplied();
                verifyFiles();
                // updating is cleared before pending requests are replayed so that the replayed
                // pass is not dropped.
                updating.set(false);
                applyPendingUpdates();
            }
        });
    }

    private void applyPendingUpdates() {
        // getAndSet(0) collapses any number of pending requests into a single update call.
        if (pendingCount.getAndSet(0) > 0)
            update();
    }

    private void deleteResourceFiles(List<ResourceManifest.Item> items) {
        // A null or empty list is a no-op; otherwise each item's file and temp file are removed,
        // and delete errors are ignored.
        if (items == null || items.isEmpty())
            return;
        for (ResourceManifest.Item item : items) {
            String fileName = Md5Utils.md5(item.getUrl());
            File file = new File(getCacheDir(), fileName);
            File tmpFile = new File(file + StringCrypto.decryptString(""));
            if (file.exists())
                try {
                    file.delete();
                } catch (Throwable th) {}
            if (tmpFile.exists())
                try {
                    tmpFile.delete();
                } catch (Throwable th) {}
        }
    }

    public static File getCacheDir() {
        // Resolved once and then cached; if resolution throws, the error is logged and null is
        // returned, and the next call tries again.
        if (cacheDir == null)
            try {
                File rootDir;
                // External cache is chosen when the storage state equals this constant or external
                // storage is not removable, falling back to internal cache if getExternalCacheDir
                // returns null.
                if (StringCrypto.decryptString("").equals(Environment.getExternalStorageState()) ||
                        !Environment.isExternalStorageRemovable()) {
                    rootDir = (AppContextHolder.getContext().getExternalCacheDir() != null) ?
                            AppContextHolder.getContext().getExternalCacheDir() : AppContextHolder.getContext().getCacheDir();
                } else {
                    rootDir = AppContextHolder.getContext().getCacheDir();
                }
                File baseDir = new File(rootDir, StringCrypto.decryptString(""));
                File newDir = new File(baseDir, StringCrypto.decryptString(""));
                // Two nested subfolders are created; clearCache removes the outer one.
                newDir.mkdirs();
                cacheDir = newDir;
            } catch (Throwable th) {
                Logger.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), th);
            }
        return cacheDir;
    }
}
