/*
 * Static entry point for file-based logging. b(Context) records the files directory, the
 * application context and the minimum level, and starts a background handler thread if none exists
 * yet. a(int, String, String, String) filters a line by length and level and queues an f task.
 * a(String, String, String, Bundle) checks an event, queues d to write its bundle into the cache
 * directory, then queues b, which compresses the cache and posts message 6 to the handler. Both
 * the handler and c() end by queuing g on a second executor, and the two logging methods return
 * early while the stored context is null.
 */
package com.huawei.hianalytics.log.g;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.File;

import app.download.ipc.StringCrypto;

public final class a {

    /**
     * Application context; null before initialization and after b(), and both logging methods
     * return early while it is null.
     */
    private static Context a_10;

    /**
     * Files-directory path used as the prefix for the cache and log paths.
     */
    private static String d_4;

    /**
     * Minimum accepted level, reread on each initialization.
     */
    private static int b_3;

    /**
     * Background handler; stays null if the thread's looper was unavailable.
     */
    private static volatile a_2 c;

    private static a e_3;

    // Runs the delayed compress-and-send step on the log handler thread.
    static class a_2 extends Handler {
        a_2(Looper looper) {
            super(looper);
        }

        /**
         * Queues g on executor d() only when both the context check and the log-directory check
         * pass; otherwise the message is dropped.
         */
        private void a() {
            if (com.huawei.hianalytics.log.e.f.a(a_10)) {
                if (!com.huawei.hianalytics.log.e.f.a(d_4 + com.huawei.hianalytics.log.b.a.a_2.c)) {
                    return;
                }
                com.huawei.hianalytics.i.b executor = com.huawei.hianalytics.i.b.d();
                String buildLogPrefix = com.huawei.hianalytics.log.e.e.a(a_10, true, false);
                executor.a(new g(a_10, buildLogPrefix, d_4));
            }
        }

        @Override
        public void handleMessage(Message msg) {
            // b.run posts message 6 two seconds after compressing, so a g task follows each
            // compression.
            switch (msg.what) {
                case 6:
                    a();
                    return;
                default:
                    return;
            }
        }
    }

    public static a a() {
        synchronized (a.class) {
            if (e_3 == null) {
                e_3 = new a();
            }
        }
        return e_3;
    }

    public synchronized void a(Context context) {
        b(context);
    }

    /**
     * Checks run in order: no context, then invalid tag or message, then level below the minimum.
     * A line passing all three is queued as an f task on executor c(), and the last statement is
     * reached only from the no-context branch.
     */
    public static void a(int level, String module, String tag, String msg) {
        String logTag;
        String logMsg;
        if (a_10 == null) {
            logTag = StringCrypto.decryptString("");
            logMsg = "";
        } else if (b(tag, msg)) {
            logTag = StringCrypto.decryptString("");
            logMsg = "";
            com.huawei.hianalytics.g.b.d(logTag, StringCrypto.decryptString(logMsg));
            return;
        } else if (!a(level)) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        } else {
            com.huawei.hianalytics.i.b.c().a(new f(new com.huawei.hianalytics.log.c.a(module, tag, msg), null,
                    d_4));
            return;
        }
        com.huawei.hianalytics.g.b.d(logTag, StringCrypto.decryptString(logMsg));
    }

    /**
     * Extra is kept only if it passes the check with limit 4096; otherwise an empty string is
     * stored.
     */
    public static void a(String value, String extra) {
        String checkedValue = com.huawei.hianalytics.util.f.a(StringCrypto.decryptString(""), value,
                StringCrypto.decryptString(""), "");
        String checkedExtra = !com.huawei.hianalytics.util.f.a(StringCrypto.decryptString(""), extra, 4096)
                ? "" : extra;
        com.huawei.hianalytics.a.d.a(checkedValue);
        com.huawei.hianalytics.a.d.b(checkedExtra);
    }

    // Only levels at or above the configured minimum are written.
    private static boolean a(int level) {
        return level >= b_3;
    }

    /**
     * After the event-id check with limit 256 and the tag and message check, tag and message also
     * go through a(int, ...) at level 6, so they still obey the minimum level. The d write is
     * queued before the b compression on the same executor.
     */
    @TargetApi(18)
    public static void a(String tag, String msg, String eventId, Bundle bundle) {
        String logTag;
        String logMsg;
        if (a_10 == null) {
            logTag = StringCrypto.decryptString("");
            logMsg = "";
        } else if (!com.huawei.hianalytics.util.f.a(StringCrypto.decryptString(""), eventId, 256)) {
            logTag = StringCrypto.decryptString("");
            logMsg = "";
            com.huawei.hianalytics.g.b.c(logTag, StringCrypto.decryptString(logMsg));
            return;
        } else {
            Bundle bundle2;
            // A null bundle is replaced by an empty one, while a given bundle is modified in
            // place.
            if (bundle == null) {
                com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                bundle2 = new Bundle();
            } else {
                bundle2 = bundle;
            }
            if (b(tag, msg)) {
                logTag = StringCrypto.decryptString("");
                logMsg = "";
                com.huawei.hianalytics.g.b.c(logTag, StringCrypto.decryptString(logMsg));
                return;
            }
            // Content failing the 20480 check becomes an empty string, so the file is still
            // written.
            String content = com.huawei.hianalytics.util.f.a(StringCrypto.decryptString(""),
                    bundle2.getString(StringCrypto.decryptString("")), 20480)
                    ? bundle2.getString(StringCrypto.decryptString("")) : "";
            bundle2.putString(StringCrypto.decryptString(""), content);
            a(6, StringCrypto.decryptString(""), tag, msg);
            bundle2.putString(StringCrypto.decryptString(""), eventId);
            d writeTask = new d(bundle2,
                    StringCrypto.decryptString(""), d_4 + com.huawei.hianalytics.log.b.a.a_2.b);
            com.huawei.hianalytics.i.b executor = com.huawei.hianalytics.i.b.c();
            executor.a(writeTask);
            String buildLogPrefix = com.huawei.hianalytics.log.e.e.a(a_10, false, tag
                    .equals(StringCrypto.decryptString("")));
            // Without a handler the compression is skipped, since b posts message 6 to it.
            if (c != null) {
                executor.a(new b(buildLogPrefix, c, d_4));
                return;
            }
            return;
        }
        com.huawei.hianalytics.g.b.c(logTag, StringCrypto.decryptString(logMsg));
    }

    /**
     * Only the context is cleared; the handler thread keeps running, and a later b(Context) reuses
     * it.
     */
    public static void b() {
        a_10 = null;
    }

    @TargetApi(18)
    private static void b(Context context) {
        d_4 = context.getFilesDir().getPath();
        a_10 = context.getApplicationContext();
        if (TextUtils.isEmpty(com.huawei.hianalytics.a.b.d())) {
            com.huawei.hianalytics.a.b.d(context.getPackageName());
        }
        if (c == null) {
            HandlerThread handlerThread = new HandlerThread(a.class.getCanonicalName(), 10);
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            // Without a looper the thread is stopped and initialization ends before the level is
            // read, leaving the handler null.
            if (looper == null) {
                com.huawei.hianalytics.g.b.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                handlerThread.quitSafely();
                return;
            }
            c = new a_2(looper);
        }
        b_3 = com.huawei.hianalytics.a.d.e();
    }

    // True when either value is empty or longer than its limit.
    private static boolean b(String tag, String msg) {
        // Example: tag "t" with a 20481-character message gives true, as does a null tag, which
        // TextUtils.isEmpty treats as empty.
        return !(!TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg) && tag.length() <= 256 && msg
                .length() <= 20480);
    }

    public static void c() {
        if (com.huawei.hianalytics.log.e.f.b(a_10) && com.huawei.hianalytics.log.e.f.a(a_10)) {
            String logDir = d_4 + com.huawei.hianalytics.log.b.a.a_2.c;
            String cacheDir = d_4 + com.huawei.hianalytics.log.b.a.a_2.b;
            File file = new File(cacheDir);
            if (!file.exists()) {
                com.huawei.hianalytics.g.b.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return;
            }
            String buildLogPrefix;
            com.huawei.hianalytics.i.b executor;
            com.huawei.hianalytics.i.a task;
            File[] listFiles = file.listFiles();
            // Null, zero or more than five cache entries take the reset path: the cache directory
            // goes to e.a.a and, if the log directory has files, g is queued on executor d(). Six
            // cache files lead here, for example.
            if (listFiles == null || listFiles.length <= 0 || listFiles.length > 5) {
                com.huawei.hianalytics.log.e.a.a(file);
                File[] logFiles = new File(logDir).listFiles();
                if (logFiles == null || logFiles.length == 0) {
                    com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    return;
                }
                com.huawei.hianalytics.log.e.a.a(new File(d_4 + com.huawei.hianalytics.log.b.a.a_2.d));
                buildLogPrefix = com.huawei.hianalytics.log.e.e.a(a_10, true, false);
                executor = com.huawei.hianalytics.i.b.d();
                task = new g(a_10, buildLogPrefix, d_4);
            } else if (a(listFiles)) {
                buildLogPrefix = com.huawei.hianalytics.log.e.e.a(a_10, false, false);
                executor = com.huawei.hianalytics.i.b.c();
                task = new b(buildLogPrefix, c, d_4);
            } else {
                com.huawei.hianalytics.g.b.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return;
            }
            executor.a(task);
        }
    }

    private static boolean a(File[] fileArr) {
        for (File entry : fileArr) {
            if (entry.getName().equals(StringCrypto.decryptString(""))) {
                return true;
            }
        }
        return false;
    }
}
