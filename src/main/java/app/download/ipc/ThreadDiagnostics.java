package app.download.ipc;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Facts AnrMonitor reports with: whether the app is in the foreground, and the stacks of its threads.
 */
class ThreadDiagnostics {

    static boolean isAppInForeground(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName != null && info.processName.equals(packageName)) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    static JSONObject buildThreadReport() throws JSONException {
        JSONObject json = new JSONObject();
        Thread main = Looper.getMainLooper().getThread();
        json.put("time", System.currentTimeMillis());
        json.put("main_stack", stackOf(main.getStackTrace()));
        JSONArray threads = new JSONArray();
        int count = 0;
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            count++;
            if (thread == main || threads.length() >= 5) {
                continue;
            }
            JSONObject item = new JSONObject();
            item.put("id", thread.getId());
            item.put("name", thread.getName());
            item.put("stack", stackOf(entry.getValue()));
            threads.put(item);
        }
        json.put("threads", threads);
        json.put("thread_count", count);
        return json;
    }

    private static String stackOf(StackTraceElement[] trace) {
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement element : trace) {
            builder.append("at ").append(element.toString()).append('\n');
        }
        return builder.toString();
    }
}
