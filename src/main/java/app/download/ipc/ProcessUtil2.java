/*
 * Finds the name of the running process through ActivityManager and derives a short suffix from
 * it. getProcessNameSuffix and parseProcessName apply the same three-way rule; the second takes
 * plain strings, so it needs no Context.
 */
package app.download.ipc;

import android.app.ActivityManager;
import android.content.Context;
import android.support.annotation.NonNull;

import java.util.List;

public class ProcessUtil2 {
    public ProcessUtil2() {
    }

    /**
     * Each failure path returns the same fallback string instead of null: a null context, no
     * ActivityManager, a null process list, or no entry matching this pid.
     */
    @NonNull
    public static String getCurrentProcessName(Context context) {
        if (context == null) {
            return StringCrypto.decryptString("");
        } else {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(StringCrypto.decryptString(""));
            if (activityManager == null) {
                return StringCrypto.decryptString("");
            } else {
                List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
                if (processes == null) {
                    return StringCrypto.decryptString("");
                } else {
                    int myPid = android.os.Process.myPid();

                    for (ActivityManager.RunningAppProcessInfo info : processes) {
                        if (info.pid == myPid) {
                            // String.valueOf turns a null processName into the text "null" rather
                            // than returning null.
                            return String.valueOf(info.processName);
                        }
                    }

                    return StringCrypto.decryptString("");
                }
            }
        }
    }

    public static String getProcessNameSuffix(Context context) {
        String processName = getCurrentProcessName(context);
        if (processName.contains(StringCrypto.decryptString(""))) {
            // The suffix is everything after the first character with code 58. For example, if
            // indexOf returns 7, the substring starts at index 8.
            return processName.substring(processName.indexOf(58) + 1);
        }
        // A process whose name equals the package name, the app's default process, maps to the
        // fallback string.
        if (processName.equals(context.getPackageName())) {
            return StringCrypto.decryptString("");
        }
        return processName;
    }

    static String parseProcessName(String processName, String packageName) {
        String result;
        // Same rule as getProcessNameSuffix, applied to the given strings.
        if (processName.contains(StringCrypto.decryptString(""))) {
            result = processName.substring(processName.indexOf(58) + 1);
        } else if (processName.equals(packageName)) {
            result = StringCrypto.decryptString("");
        } else {
            result = processName;
        }

        return result;
    }
}
