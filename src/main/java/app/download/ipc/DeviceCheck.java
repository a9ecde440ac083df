package app.download.ipc;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.List;

/**
 * Facts about the device and process for the analytics code: emulator or hooked runtime, the build's
 * fingerprint, the cache folder, and which of the app's processes this is.
 */
public final class DeviceCheck {
    private DeviceCheck() {
    }

    /** True when a known hooking framework is loaded in this process. */
    public static boolean isHookDetected() {
        String[] classes = {"de.robv.android.xposed.XposedBridge", "com.saurik.substrate.MS$2"};
        for (String name : classes) {
            try {
                Class.forName(name);
                return true;
            } catch (Throwable ignore) {
            }
        }
        return false;
    }

    public static boolean isEmulatorBuild() {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || model.contains("google_sdk") || model.contains("Emulator")
                || model.contains("Android SDK built for");
    }

    /** The build's fingerprint ("brand/product/device:..."). */
    public static String readBuildProp() {
        return Build.FINGERPRINT;
    }

    /** Whether the fingerprint names the device's own brand. */
    public static boolean isBrandMatch(String device) {
        return device != null && Build.BRAND != null && device.toLowerCase().contains(Build.BRAND.toLowerCase());
    }

    public static String getCacheDirPath(Context context) {
        File dir = context.getCacheDir();
        return dir == null ? context.getFilesDir().getAbsolutePath() : dir.getAbsolutePath();
    }

    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        return context.getPackageName();
    }

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }

    /** A process of the app other than the main one (name "package:suffix"). */
    public static boolean isSecondaryProcess(Context context) {
        String name = getProcessName(context);
        return name != null && name.startsWith(context.getPackageName() + ":");
    }
}
