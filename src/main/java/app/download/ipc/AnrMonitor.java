/*
 * Detects application-not-responding events and reports them. start() creates a background
 * HandlerThread with a MessageHandler bound to its looper. It then starts one of two watchers,
 * each given this monitor: a FileWatcher below Lollipop, or an AnrWatchdog with a 5000 ms
 * interval. report() sends nothing while the app is in the background. Otherwise it builds a
 * payload, either by parsing a trace file (what 200) or from ThreadDiagnostics (what 100), and
 * passes it to CrashLogger. lastAnrTime is saved in SharedPreferences, so a log within 20 seconds
 * of the last accepted one is dropped even across restarts.
 */
package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 监控ANR 当发生ANR时候进行日志记录和上报
 */
public class AnrMonitor {

    /**
     * Application context, taken in the constructor so the monitor never holds on to the Context
     * it was given.
     */
    private final Context context;
    /**
     * Stores lastAnrTime so the 20-second de-duplication in parseAnrLog still applies after the
     * process restarts.
     */
    private final SharedPreferences prefs;

    // 线程 用开接收消息并上报ANR 日志
    private HandlerThread thread = null;
    // 用于接收消息的handler
    private MessageHandler handler;
    // 记录上一次ANR的时间
    private volatile long lastAnrTime;
    /**
     * start() creates only one of fileWatcher and ticker, depending on the API level.
     */
    private FileWatcher fileWatcher;
    private AnrWatchdog ticker;
    /**
     * Set at the end of start(); volatile so other threads read the latest value.
     */
    private volatile boolean started = false;

    /**
     * Throws IllegalArgumentException on a null context. Otherwise it loads the saved lastAnrTime,
     * defaulting to 0, which parseAnrLog treats as no earlier ANR.
     */
    public AnrMonitor(Context context) {
        if (null == context) {
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        }
        this.context = context.getApplicationContext();

        prefs = this.context.getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
        lastAnrTime = prefs.getLong(StringCrypto.decryptString(""), 0);
    }

    /**
     * After the first completed call this returns at once. thread.start() has to come before
     * getLooper(), which waits until the thread's looper exists.
     */
    public void start() {
        if (started) {
            return;
        }

        thread = new HandlerThread(StringCrypto.decryptString(""));
        thread.start();

        handler = new MessageHandler(this, thread.getLooper());

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Android L 以下监听ANR文件目录
            fileWatcher = new FileWatcher(this, StringCrypto.decryptString(""), 8);
            fileWatcher.startWatching();
        } else {
            // The watchdog gets this monitor and an interval of 5 * 1000 = 5000 ms.
            ticker = new AnrWatchdog(this, 5 * 1000);
            ticker.start();
        }
        started = true;
    }

    /**
     * Before start() the handler is null and the message is dropped without error; info becomes
     * the Message obj.
     */
    public void postMessage(int what, String info) {
        if (null != handler) {
            handler.obtainMessage(what, info).sendToTarget();
        }
    }

    /**
     * Returns without sending when the app is not in the foreground, the package name is empty or
     * the pid is not positive. Any what value other than 200 or 100 leaves json empty, so nothing
     * is sent. The inner JSON is stored as a string inside an outer object with a constant 1 and
     * the current time. Any Throwable goes to ErrorReporter2 instead of propagating.
     */
    public void report(int what, String info) {
        try {
            if (null != context) {
                JSONObject json = new JSONObject();
                String packageName = context.getPackageName();
                if (!ThreadDiagnostics.isAppInForeground(context, packageName)) {
                    return;
                }
                int pid = android.os.Process.myPid();
                if (TextUtils.isEmpty(packageName) || pid <= 0) {
                    return;
                }
                // For 200, info is the path of a file to parse; for 100, info is ignored.
                if (what == 200) {
                    json = parseAnrLog(info, pid, packageName);
                } else if (what == 100) {
                    json = ThreadDiagnostics.buildThreadReport();
                }
                // parseAnrLog returns null for rejected or duplicate logs, so this check also
                // stops those.
                if (null != json && json.length() > 0) {
                    json.put(StringCrypto.decryptString(""), pid);
                    json.put(StringCrypto.decryptString(""), packageName);
                    json.put(StringCrypto.decryptString(""), 0);

                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put(StringCrypto.decryptString(""), json.toString());
                    jsonObj.put(StringCrypto.decryptString(""), 1);
                    jsonObj.put(StringCrypto.decryptString(""), System.currentTimeMillis());
                    CrashLogger.getInstance().send(jsonObj);
                }
            }
        } catch (Throwable e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * Returns null in these cases: the path is empty, the file is missing or unreadable, or a
     * title or process line is absent. It also returns null when the pid or package differ from
     * this process, or when the log is within 20 seconds of the last one. Each readMatchingLine
     * call consumes lines, so the title must come before the process line, and thread blocks after
     * both.
     */
    public JSONObject parseAnrLog(String filePath, int pid, String packageName) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (!file.exists() || !file.canRead()) {
            return null;
        }

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));

            Pattern titlePattern = Pattern.compile(StringCrypto.decryptString(""));
            Pattern threadPattern = Pattern.compile(StringCrypto.decryptString(""));
            Pattern processPattern = Pattern.compile(StringCrypto.decryptString(""));
            Pattern stackPattern = Pattern.compile(StringCrypto.decryptString(""));
            SimpleDateFormat sdf = new SimpleDateFormat(StringCrypto.decryptString(""), Locale.US);

            Object[] titleResult = readMatchingLine(reader, titlePattern);
            if (null == titleResult) {
                return null;
            }

            // Splits the title line. Token 2 is the pid, and tokens 4 and 5, joined by a space,
            // are parsed by sdf as the time. A shorter line throws and ends in the catch.
            long logPid = Long.parseLong(titleResult[1].toString().split(StringCrypto.decryptString(""))[2]);
            long logTime = sdf.parse(titleResult[1].toString().split(StringCrypto.decryptString(""))[4] + " " + titleResult[1].toString().split(StringCrypto.decryptString(""))[5]).getTime();

            Object[] processRet = readMatchingLine(reader, processPattern);
            if (null == processRet) {
                return null;
            }
            String logPackageName = processRet[1].toString().split(StringCrypto.decryptString(""))[2];
            // Logs from another process or package are ignored.
            if (logPid != pid || !logPackageName.equalsIgnoreCase(packageName)) {
                return null;
            }

            // Example: with lastAnrTime 100000 and logTime 115000, the gap of 15000 is under
            // 20000, so the log is dropped. A logTime of 125000 is accepted and becomes the new
            // lastAnrTime. Math.abs makes an older log inside the window count as a duplicate too.
            if (0 != lastAnrTime && Math.abs(lastAnrTime - logTime) < 20000L) {
                return null;
            } else {
                lastAnrTime = logTime;
                if (null != prefs) {
                    prefs.edit().putLong(StringCrypto.decryptString(""), lastAnrTime).apply();
                }
            }

            JSONObject logInfo = new JSONObject();
            logInfo.put(StringCrypto.decryptString(""), logTime);

            JSONArray threads = new JSONArray();
            Object[] threadPair;
            int count = 0;
            boolean hasMain = false;
            // Both patterns are tried on each line, threadPattern first. A line matching
            // threadPattern ends the loop, so only lines matching stackPattern start a block.
            while ((threadPair = readMatchingLine(reader, threadPattern, stackPattern)) != null) {
                if (threadPair[0] != stackPattern) {
                    break;
                }

                String type = "";
                Pattern p = Pattern.compile(StringCrypto.decryptString(""));
                Matcher m = p.matcher(threadPair[1].toString());
                if (m.find()) {
                    // The first and last characters of the match are dropped to give the type.
                    type = m.group().substring(1, (m.group().length() - 1));
                }
                int id = -1;
                p = Pattern.compile(StringCrypto.decryptString(""));
                m = p.matcher(threadPair[1].toString());
                if (m.find()) {
                    String idText = m.group();
                    // The id is the text after the first separator in the match; a non-numeric
                    // tail throws and aborts the whole parse.
                    id = Integer.parseInt(idText.substring(idText.indexOf(StringCrypto.decryptString("")) + 1));
                }

                // readBlock consumes lines up to the next blank line, so the next loop iteration
                // starts after this block.
                String stack = readBlock(reader);
                // Blocks lacking an id, a type or a stack are skipped and not counted.
                if (-1 != id && !TextUtils.isEmpty(type) && !TextUtils.isEmpty(stack)) {
                    if (type.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                        hasMain = true;
                        logInfo.put(StringCrypto.decryptString(""), stack);
                    }
                    ++count;

                    // count keeps rising past 5, so the stored total can exceed the number of
                    // entries in threads.
                    if (count <= 5) {
                        JSONObject threadLog = new JSONObject();
                        threadLog.put(StringCrypto.decryptString(""), id);
                        threadLog.put(StringCrypto.decryptString(""), type);
                        threadLog.put(StringCrypto.decryptString(""), stack);

                        threads.put(threadLog);
                    }
                }
            }

            logInfo.put(StringCrypto.decryptString(""), threads);

            // When no block's type matched, the live stack of the looper's main thread is stored
            // instead.
            if (!hasMain) {
                logInfo.put(StringCrypto.decryptString(""), currentStackTrace());
            }
            logInfo.put(StringCrypto.decryptString(""), count);

            return logInfo;
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

        return null;
    }

    /**
     * Reads lines until one fully matches (matches(), not find()) any of the patterns, tried in
     * the given order, and returns {pattern, line}. Returns null at end of stream or when no
     * patterns are given. Lines before the match are consumed and lost.
     */
    private Object[] readMatchingLine(BufferedReader reader, Pattern... patterns) throws IOException {
        if (null == reader || null == patterns || patterns.length <= 0) {
            return null;
        }

        String line;
        while ((line = reader.readLine()) != null) {
            for (Pattern p : patterns) {
                Matcher m = p.matcher(line);
                if (m.matches()) {
                    return new Object[]{p, line};
                }
            }
        }

        return null;
    }

    /**
     * Joins lines, each followed by a newline, up to a blank or whitespace-only line, which is
     * consumed. Returns an empty string when the first line read is blank or the stream has ended.
     */
    private String readBlock(BufferedReader reader) throws IOException {
        if (null == reader) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            if (line.trim().length() <= 0) {
                break;
            } else {
                sb.append(line);
                sb.append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * Formats each frame as class, method, file and line number with fixed separators. It reads
     * the main thread's stack from whichever thread calls it.
     */
    private String currentStackTrace() {
        StringBuilder builder = new StringBuilder();
        Thread mainThread = Looper.getMainLooper().getThread();
        for (StackTraceElement ste : mainThread.getStackTrace()) {
            builder.append(ste.getClassName());
            builder.append(StringCrypto.decryptString(""));
            builder.append(ste.getMethodName());
            builder.append(StringCrypto.decryptString(""));
            builder.append(ste.getFileName());
            builder.append(StringCrypto.decryptString(""));
            builder.append(ste.getLineNumber());
            builder.append(StringCrypto.decryptString(""));
        }
        return builder.toString();
    }
}
