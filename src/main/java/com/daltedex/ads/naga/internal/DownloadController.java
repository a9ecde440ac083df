package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.ads.ApkInstallActivity;
import okhttp3.Call;

/**
 * Runs the downloads of ads' apps, one task per key: a finished file is handed to the installer
 * screen, and the task's listener hears how the download ended.
 */
public class DownloadController implements Downloader.Listener, AdController {

    public enum Status {
        RUNNING,
        DONE,
        FAILED,
        CANCELLED
    }

    /** One download: what it is for, who hears of it, and its downloader. */
    public static class Task {
        public final String key;
        public final AdParams params;
        public final AdEventListener listener;
        public final Context context;
        public Downloader handle;
        public Status status = Status.RUNNING;

        Task(String key, AdParams params, AdEventListener listener, Context context) {
            this.key = key;
            this.params = params;
            this.listener = listener;
            this.context = context;
        }
    }

    public final Map<String, Task> tasks = new HashMap<>();

    @Override
    public void start(Context context, AdParams params, AdEventListener listener) {
        startDownload(context, params, listener);
    }

    @Override
    public void startDownload(Context context, AdParams params, AdEventListener listener) {
        String key = keyOf(params);
        if (!URLUtil.isNetworkUrl(params.url)) {
            notifyResult(listener, params, new AdEvent(key, false, AdEvent.AdResultCode.INVALID_URL, null, null));
            return;
        }
        if (tasks.containsKey(key)) {
            return;
        }
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        File dir = new File(app.getCacheDir(), "naga_download");
        String name = TextUtils.isEmpty(params.name) ? key + ".apk" : params.name;
        Task task = new Task(key, params, listener, app);
        task.handle = new Downloader(key, params.url, new File(dir, name), this);
        tasks.put(key, task);
        task.handle.start();
    }

    @Override
    public void onConfirm(Context context, AdParams params, AdEventListener listener) {
        startDownload(context, params, listener);
    }

    @Override
    public void onCancel(AdParams params, AdEventListener listener) {
        notifyResult(listener, params,
                new AdEvent(keyOf(params), false, AdEvent.AdResultCode.CANCELED, null, null));
    }

    public Task findTask(String key) {
        return key == null ? null : tasks.get(key);
    }

    /** Stops a task's downloader. */
    public void release(Downloader handle) {
        if (handle != null) {
            handle.cancel();
        }
    }

    public void cancel(String key) {
        Task task = tasks.remove(key);
        if (task != null) {
            task.status = Status.CANCELLED;
            release(task.handle);
            notifyResult(task.listener, task.params,
                    new AdEvent(key, false, AdEvent.AdResultCode.CANCELED, null, null));
        }
    }

    @Override
    public void onResponse(String key, Call call) {
        Task task = tasks.remove(key);
        if (task == null || task.status == Status.CANCELLED) {
            return;
        }
        task.status = Status.DONE;
        File file = task.handle.file;
        notifyResult(task.listener, task.params, new AdEvent(key, true, null, null, file.getAbsolutePath()));
        PackageInfo info = task.context.getPackageManager().getPackageArchiveInfo(file.getAbsolutePath(), 0);
        String packageName = info == null ? "" : info.packageName;
        ApkInstallActivity.start(Uri.fromFile(file), packageName, task.context, key);
    }

    public void onError(String key, AdError error) {
        Task task = findTask(key);
        if (task == null) {
            return;
        }
        task.status = Status.FAILED;
        notifyResult(task.listener, task.params, new AdEvent(key, false, error.code.resultCode, null, null));
    }

    private static void notifyResult(AdEventListener listener, AdParams params, AdEvent event) {
        if (listener != null) {
            listener.onAdShown(params, event);
        }
    }

    private static String keyOf(AdParams params) {
        return !TextUtils.isEmpty(params.adId) ? params.adId : AdUtils.hash(String.valueOf(params.url));
    }
}
