/*
 * Identifies the current process by finding its own pid among the running app processes.
 * isMainProcess is true only when that entry's process name equals the package name. It returns
 * false for a null context, a missing ActivityManager or a null process list. getProcessName
 * returns the matched name, or a decrypted fallback string on each of those failure paths and when
 * no entry matches.
 */
package app.download.ipc;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessUtils {
    public static boolean isMainProcess(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(StringCrypto.decryptString(""));
        if (am == null) {
            return false;
        }
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        if (processInfoList == null) {
            return false;
        }
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        // A secondary process whose name adds a suffix to the package name fails the equality
        // test, so it counts as not main.
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public static String getProcessName(Context context){
        if (context == null) {
            return StringCrypto.decryptString("");
        }
        ActivityManager am = (ActivityManager) context.getSystemService(StringCrypto.decryptString(""));
        if (am == null) {
            return StringCrypto.decryptString("");
        }
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        if (processInfoList == null) {
            return StringCrypto.decryptString("");
        }
        int myPid = android.os.Process.myPid();
        // The first entry with this pid wins; its name is returned even if it is not the package
        // name.
        for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
            if (info.pid == myPid) {
                return info.processName;
            }
        }
        return StringCrypto.decryptString("");
    }
}
