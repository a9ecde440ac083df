/*
 * Sets up one shared download client and keeps a registry of download callbacks keyed by int id.
 * init picks a download directory: the app-specific external Downloads folder when the storage
 * state matches, otherwise a Downloads folder under internal files. It then stores the application
 * context and registers permission, event, dialog, network and config handlers on the client under
 * a double-checked lock. getDownloader retries that registration lazily while it has not
 * succeeded. Callbacks added with addListener receive every event passed to dispatchEvent, and
 * hasDownloadTask scans the finished-download list for a matching tag.
 */
package com.bytedance.sdk.openadsdk.downloadnew.control;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.downloadnew.core.DownloadCallbackHolder;
import com.bytedance.sdk.openadsdk.downloadnew.support.DownloadConfigProvider;
import com.bytedance.sdk.openadsdk.downloadnew.support.DownloadDialogHelper;
import com.bytedance.sdk.openadsdk.downloadnew.support.DownloadEventReporter;
import com.bytedance.sdk.openadsdk.downloadnew.support.NetworkRequestHandler;
import com.bytedance.sdk.openadsdk.downloadnew.support.PermissionRequester;
import com.bytedance.sdk.openadsdk.downloadnew.support.RedirectingHttpFetcher;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.download.ipc.lib.DownloadClient;
import app.download.ipc.DownloadConfig;
import app.download.ipc.DownloadManager;
import app.download.ipc.lib.Downloader;
import app.download.ipc.AppDownloadHelper;
import app.download.ipc.EventSender;
import app.download.ipc.StringCrypto;
import com.ss.android.socialbase.downloader.segment.c;

/**
 * 下载辅助类
 */
public final class DownloadHelper {

    /**
     * 下载管理器可用
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Created lazily by the first addListener with a non-null callback and null until then, which
     * removeListener and dispatchEvent treat as empty. Because it wraps a WeakHashMap, an entry
     * can disappear once its boxed Integer key has no other strong reference.
     */
    private static Map<Integer, DownloadCallbackHolder.DownloadCallback> listeners;
    /**
     * 相对于的Context
     */
    private static Context appContext;

    /**
     * 下载目录
     */
    public static String downloadPath;

    static {
        // Public Downloads directory is only the starting value; init overwrites it with an
        // app-specific path. If the lookup throws, the field stays null.
        try {
            // noinspection deprecation
            downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        } catch (Throwable ignored) {
            //
        }
    }

    /**
     * Falls back to the global holder when init has not stored a context yet, so getDownloader can
     * still build a client before init runs.
     */
    private static Context getAppContext() {
        return appContext == null ? AppContextHolder.getContext() : appContext;
    }

    private DownloadHelper() {
    }

    /**
     * The caller decides what the result means: init stores it in initialized, while getDownloader
     * ignores it. So a lazy setup through getDownloader never marks setup as done and is repeated
     * on each call until init succeeds.
     */
    private static boolean initDownloader(Context context) {
        if (context == null) {
            return false;
        }
        Context applicationContext = context.getApplicationContext();
        String packageName = applicationContext.getPackageName();
        // A null or empty package name becomes "", so the registration key below is just the
        // decrypted suffix instead of "null" plus the suffix.
        if (TextUtils.isEmpty(packageName)) {
            packageName = "";
        }
        Downloader downloader = DownloadClient.getInstance(applicationContext).getDownloader();
        if (downloader == null) {
            return false;
        }
        // Event metadata comes from decrypted constants, plus the number 2308 sent as a string in
        // the extra field.
        EventSender eventSender = new EventSender.Builder()
                .setCategory(StringCrypto.decryptString(""))
                .setTag(StringCrypto.decryptString(""))
                .setLabel(StringCrypto.decryptString(""))
                .setExtra(String.valueOf(2308))
                .build();
        // Every handler gets the application context rather than the caller's context. The setters
        // chain and register comes last, so all handlers are in place before the client is
        // registered under the package-derived key.
        downloader.setPermissionHandler(new PermissionRequester(applicationContext))
                .setEventHandler(new DownloadEventReporter(applicationContext)) // 广告上报
                .setDialogHandler(new DownloadDialogHelper(applicationContext))
                .setNetworkRequester(new NetworkRequestHandler(applicationContext))
                .setConfigProvider(new DownloadConfigProvider(applicationContext))
                .setEventSender(eventSender)
                .register(packageName + StringCrypto.decryptString(""));
        // 设置默认配置
        initDownloadCallback(applicationContext);
        // Reached only when registration succeeded, since both early returns above skip it; it
        // runs after the default DownloadManager config is installed.
        DownloadClient.getInstance(applicationContext).getSettings().setOption(1);
        return true;
    }

    /**
     * DownloadManager.setConfig is static, so each call replaces the previous global config with
     * one whose cache is a RedirectingHttpFetcher.
     */
    private static void initDownloadCallback(Context context) {
        DownloadConfig config = new DownloadConfig(context);
        config.setDownloadCache(new RedirectingHttpFetcher(context));
        DownloadManager.setConfig(config);
    }

    /**
     * Can be called repeatedly. The directory and stored context are refreshed on every call, but
     * the downloader is registered only until one attempt returns true.
     */
    public static void init(Context context) {
        if (context == null) {
            context = AppContextHolder.getContext();
        }
        if (context == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        appContext = applicationContext;
        try {
            String state = Environment.getExternalStorageState();
            String path = null;
            // The app-specific external Downloads directory is tried only when the storage state
            // equals the decrypted constant. getExternalFilesDir can return null, which falls
            // through to internal storage.
            if (StringCrypto.decryptString("").equals(state)) {
                File directory = getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                if (directory != null) {
                    path = directory.getPath();
                }
            }
            // Fallback is a folder named by DIRECTORY_DOWNLOADS under getFilesDir(), for example
            // <filesDir>/Download. The mkdirs result is not checked, so path is set even if
            // creation failed.
            if (TextUtils.isEmpty(path)) {
                File filesDir = getAppContext().getFilesDir();
                String downloadDir = Environment.DIRECTORY_DOWNLOADS;
                File dir = new File(filesDir, downloadDir);
                dir.mkdirs();
                path = dir.getPath();
            }
            downloadPath = path;
        } catch (Throwable ignored) {
            //
        }
        // Double-checked locking: the first read skips the lock once setup succeeded, and the
        // second read inside the lock stops two threads from both registering. A false result
        // leaves the flag false, so the next init tries again.
        if (!initialized.get()) {
            synchronized (DownloadHelper.class) {
                if (!initialized.get()) {
                    boolean registered = initDownloader(appContext);
                    initialized.set(registered);
                }
            }
        }
    }

    /**
     * Replaces only the config provider on an already existing downloader, using the global
     * context. Any throwable, including one from the client lookup, is logged instead of
     * propagated.
     */
    public static void registerCallbacks() {
        try {
            DownloadClient downloadClient = getDownloader();
            Downloader downloader = downloadClient.getDownloader();
            if (downloader == null) {
                return;
            }
            downloader.setConfigProvider(new DownloadConfigProvider(AppContextHolder.getContext()));
        } catch (Throwable throwable) {
            Logger.log(
                    StringCrypto.decryptString(""),
                    StringCrypto.decryptString(""),
                    throwable);
        }
    }

    /**
     * May attempt setup but never records success. It always returns the client for
     * getAppContext(), even when setup failed.
     */
    public static DownloadClient getDownloader() {
        if (!initialized.get()) {
            initDownloader(AppContextHolder.getContext());
        }
        return DownloadClient.getInstance(getAppContext());
    }

    /**
     * Does nothing before any listener has been added.
     */
    public static void removeListener(int id) {
        if (listeners != null) {
            listeners.remove(id);
        }
    }

    /**
     * Null callbacks are ignored, and a repeated id replaces the earlier callback for that id.
     */
    public static void addListener(int id, DownloadCallbackHolder.DownloadCallback cb) {
        if (null != cb) {
            if (null == listeners) {
                listeners = Collections.synchronizedMap(new WeakHashMap<Integer, DownloadCallbackHolder.DownloadCallback>());
            }
            listeners.put(id, cb);
        }
    }

    @Nullable
    private static Map<Integer, DownloadCallbackHolder.DownloadCallback> getListeners() {
        return listeners;
    }

    /**
     * Returns false at once for an empty category or label, a null model, or no listener map.
     * Otherwise each non-null callback gets the event with its own id, and the result turns true
     * if any callback returns false. For example, callbacks returning true, false, true give true.
     * ReportTask.run skips its own ad reporting on true.
     */
    public static boolean dispatchEvent(
            String category, String label, AdInfo model, Object extrasObject) {
        boolean res = false;
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(label) || model == null) {
            return false;
        }
        Map<Integer, DownloadCallbackHolder.DownloadCallback> downLoadListeners = getListeners();
        if (null != downLoadListeners) {
            for (Map.Entry<Integer, DownloadCallbackHolder.DownloadCallback> entry : downLoadListeners.entrySet()) {
                int id = entry.getKey();
                DownloadCallbackHolder.DownloadCallback callback = entry.getValue();
                if (callback != null) {
                    boolean ret = callback.handleEvent(
                            id, model, category, label, extrasObject);
                    // Once set, res stays true, but the remaining callbacks still run.
                    if (!res && !ret) {
                        res = true;
                    }
                }
            }
        }
        return res;
    }

    /**
     * Searches only finished downloads, matching an entry whose ccd() value equals taskTag. A null
     * context or empty tag returns false without querying.
     */
    public static boolean hasDownloadTask(
            Context applicationContext, String taskTag) {
        if (applicationContext == null || TextUtils.isEmpty(taskTag)) {
            return false;
        }
        List<c> downloadInfos =
                AppDownloadHelper.getInstance().getFinishedInfos(applicationContext);
        if (!downloadInfos.isEmpty()) {
            for (c downloadInfo : downloadInfos) {
                if (downloadInfo != null && taskTag.equals(downloadInfo.ccd())) {
                    return true;
                }
            }
        }
        return false;
    }
}
