/*
 * Installs itself as the process-wide uncaught exception handler, keeps the handler it replaced,
 * and passes each crash on to that handler afterwards. Crashes whose stack trace mentions the
 * AdSlot package are counted in a properties file under a log directory chosen on first use. When
 * three such crashes fall within five minutes of the window start, the counter file is deleted and
 * several SDK caches and a cache directory are wiped. The log directory can be resolved late,
 * because the application context may be unavailable at install time.
 */
package com.bytedance.sdk.openadsdk.common;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.config.ConfigSyncManager;
import com.bytedance.sdk.openadsdk.core.splash.SplashCacheManager;
import com.bytedance.sdk.openadsdk.core.video.preload.FullScreenVideoManager;
import com.bytedance.sdk.openadsdk.core.video.preload.RewardVideoLoader;
import com.bytedance.sdk.openadsdk.core.widget.webview.cache.WebResourceCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

import app.download.ipc.DeviceCheck;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;
    private String logDir;

    /**
     * Each call creates and registers a new handler, so a second call puts the new handler in
     * front of the first instead of replacing it.
     */
    public static CrashHandler install() {
        return new CrashHandler();
    }

    private CrashHandler() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous handler is captured before registration so that uncaughtException can
        // forward to it.
        Thread.setDefaultUncaughtExceptionHandler(this);
        ensureLogDir();
    }

    private void ensureLogDir() {
        Context context = AppContextHolder.getContext();
        // Without a context logDir stays null, and recordCrash retries this lookup when a crash
        // happens.
        if (context == null) return;
        try {
            String state = Environment.getExternalStorageState();
            // External storage is used only when its state matches the decrypted constant and
            // getExternalFilesDir returns a directory. Otherwise a subdirectory of the internal
            // files directory is used.
            if (StringCrypto.decryptString("").equals(state)) {
                File exDir = context.getExternalFilesDir(StringCrypto.decryptString(""));
                if (exDir != null) {
                    exDir.mkdirs();
                    logDir = exDir.getPath();
                }
            }
            if (TextUtils.isEmpty(logDir)) {
                File inDir = context.getFilesDir();
                File db = new File(inDir, StringCrypto.decryptString(""));
                db.mkdirs();
                logDir = db.getPath();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        boolean adSlotCrash = false;
        try {
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            ErrorReporter2.printStackTrace(e, pw);
            String stackTrace = sw.toString();
            // Matching on the package name of AdSlot counts a frame from any class in that
            // package, not only from AdSlot itself.
            if (stackTrace != null) {
                adSlotCrash = stackTrace.contains(AdSlot.class.getPackage().getName());
            }
        } catch (Throwable ignored) {
        }
        if (adSlotCrash) {
            recordCrash(t, e);
        }
        // The identity check keeps this handler from calling itself in a loop.
        if (defaultHandler != null && defaultHandler != this) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    // Counts SDK crashes within a time window; after repeated crashes the caches are cleared.
    private void recordCrash(Thread t, final Throwable e) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            if (TextUtils.isEmpty(logDir)) {
                ensureLogDir();
            }
            if (TextUtils.isEmpty(logDir)) return;
            File counter = new File(logDir, StringCrypto.decryptString(""));
            boolean counterReset = false;
            boolean doClear = false;
            if (counter.exists() && counter.isFile() && counter.canRead()) {
                Properties props = new Properties();
                fis = new FileInputStream(counter);
                props.load(fis);
                // Missing properties fall back to decrypted defaults. If either value does not
                // parse as a number, the exception reaches the outer catch and the crash is only
                // logged.
                String cStr = props.getProperty(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                String sStr = props.getProperty(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                int count = Integer.valueOf(cStr);
                long start = Long.valueOf(sStr);
                long now = System.currentTimeMillis();
                // The window is measured from the stored start time, which moves only on reset, so
                // the window does not slide. Example: a first crash at 0 s writes count 1, a crash
                // at 120 s makes 2, and one at 240 s makes 3, which triggers clearing. A crash at
                // 400 s would instead reset the count to 1 and the start to now.
                if (now - start < 300000L) {
                    counterReset = false;
                    count++;
                } else {
                    counterReset = true;
                    count = 1;
                }
                doClear = count >= 3;
                // After a clear the file is deleted, so the zeroed count is never stored, and the
                // next crash takes the branch that writes a new counter with count 1.
                if (doClear) count = 0;
                Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + count + StringCrypto.decryptString("") + doClear + StringCrypto.decryptString("") + counterReset);
                if (doClear) {
                    try {
                        counter.delete();
                    } catch (Throwable ignored) {
                    }
                } else {
                    props.setProperty(StringCrypto.decryptString(""), String.valueOf(count));
                    if (counterReset) {
                        props.setProperty(StringCrypto.decryptString(""), String.valueOf(System.currentTimeMillis()));
                    }
                    fos = new FileOutputStream(counter);
                    props.store(fos, StringCrypto.decryptString(""));
                }
            } else {
                // With no readable counter file, this crash starts a fresh window as its first
                // entry.
                Properties props = new Properties();
                props.setProperty(StringCrypto.decryptString(""), String.valueOf(1));
                props.setProperty(StringCrypto.decryptString(""), String.valueOf(System.currentTimeMillis()));
                fos = new FileOutputStream(counter);
                props.store(fos, StringCrypto.decryptString(""));
                Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
            if (doClear) {
                clearCaches();
            }
        } catch (Throwable throwable) {
            Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""), throwable);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable ignored) {
                }
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    private void clearCaches() {
        // Each cache is cleared in its own try, so a failure in one does not stop the others.
        try {
            SplashCacheManager.getInstance(AppContextHolder.getContext()).clearCache();
        } catch (Throwable ignored) {
        }
        try {
            RewardVideoLoader.getInstance(AppContextHolder.getContext()).clearCache();
        } catch (Throwable ignored) {
        }
        try {
            FullScreenVideoManager.getInstance(AppContextHolder.getContext()).clearCache();
        } catch (Throwable ignored) {
        }
        try {
            ConfigSyncManager.deleteLegacyStorage();
        } catch (Throwable ignored) {
        }
        try {
            WebResourceCache.clearCache();
        } catch (Throwable ignored) {
        }
        try {
            // The path comes from DeviceCheck, and the directory is deleted with
            // FileUtils.deleteFile only when the path is non-empty and the directory exists.
            String cacheDir = DeviceCheck.getCacheDirPath(AppContextHolder.getContext());
            if (!TextUtils.isEmpty(cacheDir)) {
                File dir = new File(cacheDir);
                if (dir.exists()) {
                    FileUtils.deleteFile(dir);
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
