/*
 * Sets up crash reporting for the application behind a double-checked singleton that keeps the
 * application context. init is guarded by the initialized flag and rejects a null extra-info
 * provider. Depending on its flags, it creates a CrashHandler2, starts the ANR reporter and
 * registers native crash capture with a dump directory. CrashLogger is initialised with the
 * provider on every call that passes the guard.
 */
package app.download.ipc;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.article.common.nativecrash.NativeCrashInit;

import java.util.Map;

public class NativeCrashReporter {
    private static volatile NativeCrashReporter instance;
    private Context appContext;
    private volatile boolean initialized;
    private volatile CrashHandler2 nativeReporter;
    
    public interface ExtraInfoProvider {
        Map<String, Object> getExtraInfo();
    }
    
    private NativeCrashReporter(Context context) {
        if (context == null) {
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        } else {
            // Only the application context is kept, so the singleton does not hold on to the
            // caller's component.
            this.appContext = context.getApplicationContext();
        }
    }
    
    /**
     * The first caller's Application fixes the context; arguments passed on later calls are
     * ignored.
     */
    public static NativeCrashReporter getInstance(Application application) {
        if (instance == null) {
            synchronized (NativeCrashReporter.class) {
                if (instance == null) {
                    instance = new NativeCrashReporter(application);
                }
            }
        }
        return instance;
    }
    
    public void init(ExtraInfoProvider extraInfoProvider, boolean enableNativeReporter, boolean enableNativeCrashReport, boolean enableJavaCrashReport) {
        if (!initialized) {
            if (extraInfoProvider == null) {
                // A null provider is rejected before any reporter is created.
                throw new IllegalArgumentException(StringCrypto.decryptString(""));
            }
            if (enableNativeReporter) {
                nativeReporter = new CrashHandler2(appContext);
            }
            CrashLogger.init(appContext, extraInfoProvider);
            if (enableJavaCrashReport) {
                AnrReporter.getInstance(appContext).start();
            }
            // Native crash registration is skipped when no dump path is available, even if its
            // flag is set.
            String dumpPath = CacheUtils.getDumpPath(appContext);
            if (enableNativeCrashReport && !TextUtils.isEmpty(dumpPath)) {
                NativeCrashInit.registerForNativeCrash(appContext, StringCrypto.decryptString(""), StringCrypto.decryptString(""), dumpPath);
            }
        }
    }
}
