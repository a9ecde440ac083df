package app.download.ipc;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Debug;

/**
 * A process's memory: clean and swappable totals (-1 below KitKat) and one-line summaries (PSS, private
 * and shared dirty, in kB) per heap kind.
 */
public final class MemoryStats {

    private MemoryStats() {
    }

    static BaseMemoryStats impl;
    
    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            impl = new ModernMemoryStats();
        } else {
            impl = new BaseMemoryStats();
        }
    }
    
    static class BaseMemoryStats {
        private BaseMemoryStats() {
        }
        
        public int getPrivateClean(Debug.MemoryInfo memoryInfo) {
            return -1;
        }
        
        public int getSharedClean(Debug.MemoryInfo memoryInfo) {
            return -1;
        }
        
        public int getSwappablePss(Debug.MemoryInfo memoryInfo) {
            return -1;
        }
    }
    
    @TargetApi(19)
    static class ModernMemoryStats extends BaseMemoryStats {
        private ModernMemoryStats() {
            super();
        }
        
        @Override
        public int getPrivateClean(Debug.MemoryInfo memoryInfo) {
            return memoryInfo.getTotalPrivateClean();
        }
        
        @Override
        public int getSharedClean(Debug.MemoryInfo memoryInfo) {
            return memoryInfo.getTotalSharedClean();
        }
        
        @Override
        public int getSwappablePss(Debug.MemoryInfo memoryInfo) {
            return memoryInfo.getTotalSwappablePss();
        }
    }
    
    public static int getPrivateClean(Debug.MemoryInfo memoryInfo) {
        return impl.getPrivateClean(memoryInfo);
    }
    
    public static int getSwappablePss(Debug.MemoryInfo memoryInfo) {
        return impl.getSwappablePss(memoryInfo);
    }
    
    public static int getSharedClean(Debug.MemoryInfo memoryInfo) {
        return impl.getSharedClean(memoryInfo);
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
