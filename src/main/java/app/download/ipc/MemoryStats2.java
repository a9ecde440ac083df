package app.download.ipc;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Debug;

public class MemoryStats2 {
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
}
