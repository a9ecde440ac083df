package app.download.ipc;

import android.os.Debug;

/**
 * One-line summaries of a process's memory (PSS, private and shared dirty, in kB) per heap kind.
 */
public final class MemoryStats {

    private MemoryStats() {
    }

    public static String getDalvikSummary(Debug.MemoryInfo mi) {
        return summary(mi.dalvikPss, mi.dalvikPrivateDirty, mi.dalvikSharedDirty);
    }

    public static String getNativeSummary(Debug.MemoryInfo mi) {
        return summary(mi.nativePss, mi.nativePrivateDirty, mi.nativeSharedDirty);
    }

    public static String getOtherSummary(Debug.MemoryInfo mi) {
        return summary(mi.otherPss, mi.otherPrivateDirty, mi.otherSharedDirty);
    }

    private static String summary(int pss, int privateDirty, int sharedDirty) {
        return "pss=" + pss + "kB private=" + privateDirty + "kB shared=" + sharedDirty + "kB";
    }
}
