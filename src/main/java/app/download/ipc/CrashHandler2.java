/*
 * Installs itself as the default uncaught-exception handler, turns each crash that passes an
 * optional filter into a JSON record via CacheUtils and hands it to CrashLogger, then passes the
 * crash on to the handler that was installed before it.
 */
package app.download.ipc;

import android.content.Context;

import org.json.JSONObject;

public class CrashHandler2 implements Thread.UncaughtExceptionHandler {
    private Context context;
    private Thread.UncaughtExceptionHandler defaultHandler = null;
    private static CrashFilter filter;

    CrashHandler2(Context context) {
        this.context = context.getApplicationContext();
        // Saved before replacing it so uncaughtException can chain to it afterwards.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    public static void setFilter(CrashFilter filter) {
        // Only the first non-null filter sticks; later calls, and any call with null, leave the
        // filter unchanged.
        if (CrashHandler2.filter == null)
            CrashHandler2.filter = filter;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        try {
            // With no filter set, every crash is reported; with one set, only those it accepts.
            if (filter != null) {
                if (filter.shouldReport(ex)) {
                    JSONObject json = CacheUtils.collect(context, thread, ex);
                    CrashLogger.getInstance().send(json);
                }
            } else {
                JSONObject json = CacheUtils.collect(context, thread, ex);
                CrashLogger.getInstance().send(json);
            }
        } catch (Throwable e) {
            // reporting failed; the previous handler still gets the crash
        } finally {
            // Forwarding is skipped when the saved handler is this object, which would otherwise
            // call itself again.
            if (defaultHandler != null && defaultHandler != this)
                defaultHandler.uncaughtException(thread, ex);
        }
    }

    public interface CrashFilter {
        boolean shouldReport(Throwable throwable);
    }
}
