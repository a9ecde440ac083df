/*
 * Builds a JSON crash report for a throwable: the stack traces of the exception and of up to two
 * levels of cause, a timestamp, the process name, a flag for a non-main process, the channel and
 * memory figures. When the cause chain holds an OutOfMemoryError, or a NullPointerException in a
 * process whose name ends with a set suffix, it adds more. In the main process that is the joined
 * provider names, and in the suffixed process a JSON tree of the files directory. In every such
 * case it also adds a filtered dump of all thread stacks. addMemoryInfo is public and can attach
 * its memory sections to any report. Failures are logged, and whatever was filled so far is
 * returned.
 */
package app.download.ipc;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CrashReporter {
    /**
     * Thread names left out of the thread dump, matched either exactly or as a prefix of the
     * thread's name; filled once by the static block below.
     */
    private static Set<String> knownThreadNames = new HashSet<>();

    static {
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
        knownThreadNames.add(StringCrypto.decryptString(""));
    }

    /**
     * Class names that make captureThreadStacks drop a whole thread when any of its frames belongs
     * to one of them, matched exactly or as a prefix.
     */
    private static Set<String> ignoredClassPrefixes = new HashSet<>();

    static {
        ignoredClassPrefixes.add(StringCrypto.decryptString(""));
        ignoredClassPrefixes.add(StringCrypto.decryptString(""));
    }

    /**
     * Returns null only when ex is null; otherwise it returns a JSONObject, which may be partly
     * filled if a later step throws. A null c skips the process name, the non-main flag and all
     * memory sections.
     */
    public static JSONObject buildCrashReport(Context c, Thread t, Throwable ex) {
        if (ex == null)
            return null;
        JSONObject report = new JSONObject();

        try {
            // All later lookups use the application context rather than the context passed in.
            if (c != null) c = c.getApplicationContext();
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            // Only three levels go into the text, in this order: ex, its cause and that cause's
            // own cause; anything deeper is not written here.
            ErrorReporter2.writeStackTrace(ex, printWriter);
            Throwable cause = ex.getCause();
            if (cause != null) {
                ErrorReporter2.writeStackTrace(cause, printWriter);
                Throwable rootCause = cause.getCause();
                if (rootCause != null) {
                    ErrorReporter2.writeStackTrace(rootCause, printWriter);
                }
            }
            String stacktrace = stringWriter.toString();
            printWriter.close();
            if (stacktrace == null)
                return report;
            report.put(StringCrypto.decryptString(""), stacktrace);

            // Crash time in epoch milliseconds, taken when the report is built.
            report.put(StringCrypto.decryptString(""), System.currentTimeMillis());
            String processName = "";
            if (c != null) {
                processName = DeviceCheck.getProcessName(c);
                report.put(StringCrypto.decryptString(""), processName);
                // The flag is present, with value 1, only for a non-main process; it is absent for
                // the main process.
                if (!DeviceCheck.isMainProcess(c))
                    report.put(StringCrypto.decryptString(""), 1);
            }
            report.put(StringCrypto.decryptString(""), Analytics.channel);

            if(c != null)
                addMemoryInfo(c, report);

            // The extra diagnostics are gated on the cause chain: an OutOfMemoryError among the
            // first 22 links, or a NullPointerException there when processName ends with the
            // suffix that hasNullPointerCause checks.
            if (hasOutOfMemoryCause(ex) || hasNullPointerCause(processName, ex)) {
                if (DeviceCheck.isMainProcess(c)) {
                    String providerEnv = ProviderNames.joinProviderNames();
                    if (Logger.isDebugEnabled())
                        Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + providerEnv + StringCrypto.decryptString("") + ex.getMessage());
                    report.put(StringCrypto.decryptString(""), providerEnv);
                } else if (processName != null && processName.endsWith(StringCrypto.decryptString(""))) {
                    String files = listAppFiles(c);
                    report.put(StringCrypto.decryptString(""), files);
                }

                // The thread dump is added whenever the condition above holds, whether or not
                // either branch ran.
                String threads = captureThreadStacks();
                report.put(StringCrypto.decryptString(""), threads);
            }
        } catch (Throwable t2) {
            Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + t2);
        }
        return report;
    }
    /**
     * Serialises the files-directory tree built by listFilesAsJson to a string; a null context or
     * any throw gives a blank result, with the throw logged.
     */
    private static String listAppFiles(Context c) {
        if (c == null)
            return "";
        try {
            File filesDir = c.getFilesDir();
            JSONArray rootArray = listFilesAsJson(filesDir);
            String rootJson = rootArray.toString();
            return rootJson;
        } catch (Throwable t) {
            ErrorReporter2.logError(t);
            return "";
        }
    }
    /**
     * Recursive listing in which a file becomes its name and a directory becomes a one-key object
     * mapping its name to its own array. For example, a directory holding a.txt and sub/b.txt
     * gives ["a.txt",{"sub":["b.txt"]}]. A null or missing path, or one that listFiles cannot
     * read, gives an empty array, and a plain file gives a one-name array. Entries that are
     * neither files nor directories are skipped, and there is no depth limit.
     */
    private static JSONArray listFilesAsJson(File file) {
        JSONArray array = new JSONArray();
        if(file == null || !file.exists())
            return array;
        if(file.isFile()) {
            array.put(file.getName());
            return array;
        }
        File[] files = file.listFiles();
        if(files == null)
            return array;
        for(File f: files) {
            if(f.isFile()) {
                array.put(f.getName());
            } else if(f.isDirectory()) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put(f.getName(), listFilesAsJson(f));
                    array.put(obj);
                } catch(JSONException e) {
                    ErrorReporter2.logError(e);
                }
            }
        }
        return array;
    }
    /**
     * Returns false at once unless processName ends with the suffix. Otherwise it walks the cause
     * chain looking for a NullPointerException.
     */
    private static boolean hasNullPointerCause(String processName, Throwable e) {

        if(processName == null || !processName.endsWith(StringCrypto.decryptString("")))
            return false;
        int count = 0;
        int maxErrorFind = 20;
        Throwable cause = e;
        while(cause != null) {
            try {
                boolean npe = (cause instanceof NullPointerException);
                if (npe)
                    return true;
                // count is tested after the link is examined, so the checks run for counts 0
                // through 21, which is 22 links. A very long or looping getCause chain therefore
                // still ends with false.
                if (count > maxErrorFind)
                    return false;
                count++;
                cause = cause.getCause();
            } catch (Throwable t) {
                break;
            }
        }
        return false;
    }

    /**
     * Same bounded 22-link walk as hasNullPointerCause, but it looks for OutOfMemoryError and
     * applies no process check; a null e gives false.
     */
    private static boolean hasOutOfMemoryCause(Throwable e) {
        if(e == null)
            return false;
        int count = 0;
        int maxErrorFind = 20;
        Throwable cause = e;
        while(cause != null) {
            try {
                boolean oom = (cause instanceof OutOfMemoryError);
                if (oom)
                    return true;

                if (count > maxErrorFind)
                    return false;
                count++;
                cause = cause.getCause();
            } catch (Throwable t) {
                break;
            }
        }
        return false;
    }

    /**
     * Returns a JSON string holding the total thread count, including threads that are filtered
     * out, and an array of the kept threads. Each kept thread has its name and one text per frame.
     * Any throw gives a blank result.
     */
    private static String captureThreadStacks() {
        String json;
        try {
            Map<Thread, StackTraceElement[]> map = Thread.getAllStackTraces();
            JSONObject jo = new JSONObject();
            if(map != null) {
                jo.put(StringCrypto.decryptString(""), map.size());
            }

            JSONArray array = new JSONArray();
            Set<Map.Entry<Thread, StackTraceElement[]>> set = map.entrySet();
            // skip is reset for each thread; it is set either by the name filter or by a frame
            // whose class is listed.
            boolean skip = false;
            for(Map.Entry<Thread, StackTraceElement[]> entry: set) {
                skip = false;
                if(entry == null) {
                    // A null entry still puts the array, so the array key can appear even before
                    // any thread is kept.
                    jo.put(StringCrypto.decryptString(""), array);
                    continue;
                }

                JSONObject item = new JSONObject();
                Thread thread = entry.getKey();
                String name = thread.getName();

                // Threads whose name is listed or starts with a listed name are left out
                if(knownThreadNames.contains(name))
                    continue;
                // Prefix match on the thread name: with a listed name P, a thread named P followed
                // by anything is dropped. Blank names never match a prefix.
                for(String pattern: knownThreadNames) {
                    if(StringUtils2.isBlank(name) || !name.startsWith(pattern))
                        continue;
                    skip = true;
                    break;
                }
                if(skip)
                    continue;
                item.put(StringCrypto.decryptString(""), thread.getName());
                StackTraceElement[] elements = entry.getValue();
                if(elements != null) {
                    JSONArray ja = new JSONArray();
                    StringBuilder builder = new StringBuilder();
                    for(StackTraceElement stack: elements) {
                        String className = stack.getClassName();

                        // An exact class match stops reading frames at once. A prefix match only
                        // leaves the inner loop, so the remaining frames are still formatted, but
                        // the check after the frame loop discards the thread anyway.
                        if(ignoredClassPrefixes.contains(className)) {
                            skip = true;
                            break;
                        }

                        for(String prefix: ignoredClassPrefixes) {
                            if(StringUtils2.isBlank(className) || !className.startsWith(prefix))
                                continue;
                            skip = true;
                            break;
                        }

                        // Each frame becomes class, method and line joined by separators. The line
                        // is negative when StackTraceElement has no line number, for example for
                        // native frames.
                        builder.append(className).append(StringCrypto.decryptString("")).append(stack.getMethodName()).append(StringCrypto.decryptString(""));
                        builder.append(stack.getLineNumber()).append(StringCrypto.decryptString(""));

                        String desc = builder.toString();
                        ja.put(desc);
                        // The builder is reused across frames, so it is cleared to keep each
                        // frame's text separate.
                        builder.setLength(0);
                    }
                    if(skip)
                        continue;
                    item.put(StringCrypto.decryptString(""), ja);
                }
                if(skip)
                    continue;
                array.put(item);
                // The same array object is put again after each kept thread; put replaces the
                // value, so the key ends up holding every kept thread. If every thread is
                // filtered, the object carries only the count.
                jo.put(StringCrypto.decryptString(""), array);
            }
            json = jo.toString();
            if(Logger.isDebugEnabled())
                Logger.debug(StringCrypto.decryptString(""), StringCrypto.decryptString("") + json.length() + " " + json);
        } catch(Throwable t) {
            return "";
        }
        return json;
    }

    /**
     * Adds up to three sections. Process memory from Debug.MemoryInfo, in kilobytes, is always
     * added when report is non-null. System memory from ActivityManager is added only with a
     * context. Runtime heap figures in bytes are added, and the memory classes are added only when
     * an ActivityManager was obtained. A throw part way keeps the earlier sections and is logged.
     */
    public static void addMemoryInfo(Context c, JSONObject report) {
        if(report == null)
            return;
        try {
            if(c != null) c = c.getApplicationContext();
            Debug.MemoryInfo mi = new Debug.MemoryInfo();
            Debug.getMemoryInfo(mi);
            JSONObject memoryInfo = new JSONObject();
            memoryInfo.put(StringCrypto.decryptString(""), mi.dalvikPrivateDirty);
            memoryInfo.put(StringCrypto.decryptString(""), mi.dalvikPss);
            memoryInfo.put(StringCrypto.decryptString(""), mi.dalvikSharedDirty);
            memoryInfo.put(StringCrypto.decryptString(""), mi.nativePrivateDirty);
            memoryInfo.put(StringCrypto.decryptString(""), mi.nativePss);
            memoryInfo.put(StringCrypto.decryptString(""), mi.nativeSharedDirty);

            memoryInfo.put(StringCrypto.decryptString(""), mi.otherPrivateDirty);
            memoryInfo.put(StringCrypto.decryptString(""), mi.otherPss);
            memoryInfo.put(StringCrypto.decryptString(""), mi.otherSharedDirty);
            memoryInfo.put(StringCrypto.decryptString(""), MemoryStats.getDalvikSummary(mi));
            memoryInfo.put(StringCrypto.decryptString(""), mi.getTotalPrivateDirty());
            memoryInfo.put(StringCrypto.decryptString(""), mi.getTotalPss());
            memoryInfo.put(StringCrypto.decryptString(""), MemoryStats.getNativeSummary(mi));
            memoryInfo.put(StringCrypto.decryptString(""), mi.getTotalSharedDirty());
            memoryInfo.put(StringCrypto.decryptString(""), MemoryStats.getOtherSummary(mi));
            report.put(StringCrypto.decryptString(""), memoryInfo);

            // am is declared outside the context block so that the runtime section can add the
            // memory classes later.
            ActivityManager am = null;
            if(c != null) {
                JSONObject activityInfo = new JSONObject();
                ActivityManager.MemoryInfo mai = new ActivityManager.MemoryInfo();
                am = (ActivityManager) c.getSystemService(StringCrypto.decryptString(""));
                am.getMemoryInfo(mai);
                activityInfo.put(StringCrypto.decryptString(""), mai.availMem);
                activityInfo.put(StringCrypto.decryptString(""), mai.lowMemory);
                activityInfo.put(StringCrypto.decryptString(""), mai.threshold);
                // Besides the raw ActivityManager figures, a usage percentage is derived from the
                // same MemoryInfo by ActivityMemoryUtils.
                activityInfo.put(StringCrypto.decryptString(""), ActivityMemoryUtils.getMemoryUsagePercent(mai));
                report.put(StringCrypto.decryptString(""), activityInfo);
            }

            JSONObject runtimeInfo = new JSONObject();

            long nativeHeapSize = Debug.getNativeHeapSize();
            long nativeHeapAllocatedSize = Debug.getNativeHeapAllocatedSize();
            long nativeHeapFreeSize = Debug.getNativeHeapFreeSize();
            runtimeInfo.put(StringCrypto.decryptString(""), nativeHeapSize);
            runtimeInfo.put(StringCrypto.decryptString(""), nativeHeapAllocatedSize);
            runtimeInfo.put(StringCrypto.decryptString(""), nativeHeapFreeSize);

            Runtime runtime = Runtime.getRuntime();
            runtimeInfo.put(StringCrypto.decryptString(""), runtime.maxMemory());
            runtimeInfo.put(StringCrypto.decryptString(""), runtime.freeMemory());
            runtimeInfo.put(StringCrypto.decryptString(""), runtime.totalMemory());
            if(am != null) {
                runtimeInfo.put(StringCrypto.decryptString(""), am.getMemoryClass());
                runtimeInfo.put(StringCrypto.decryptString(""), ActivityManagerUtils.getLargeMemoryClass(am));
            }
            report.put(StringCrypto.decryptString(""), runtimeInfo);
        } catch(Throwable t) {
            Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + t);
        }
    }

}
