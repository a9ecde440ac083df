/*
 * Installs a process-wide uncaught-exception handler. For each crash it builds a CrashReport2 and
 * passes it to a registered CrashListener, then hands the crash on to the handler that was the
 * default before. init must run first: it creates the single static instance, keeps the
 * application context so that no activity is held, and stores the flag that isEnabled reports.
 */
package app.download.ipc;

import android.content.Context;

public class CrashHandler3 {
    private static final String TAG = StringCrypto.decryptString("");
    private static CrashHandler3 instance;

    private Context context;
    private CrashListener listener;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Thread.UncaughtExceptionHandler uncaughtHandler;
    private boolean enabled;

    private CrashHandler3(Context context) {
        this.context = context;
    }

    public static synchronized void init(Context context, CrashListener listener, boolean enabled) {
        AppContext.log(TAG, StringCrypto.decryptString(""));
        // A null context only logs and returns, so any earlier instance and its handler stay in
        // place.
        if (context == null) {
            AppContext.log(TAG, StringCrypto.decryptString(""));
            return;
        }
        instance = new CrashHandler3(context.getApplicationContext());
        instance.enabled = enabled;
        instance.installHandler();
        // The listener is set after the handler is installed. A crash in between still builds a
        // report and reaches the previous handler, but no listener sees it.
        instance.setListener(listener);
    }

    public static boolean isEnabled() {
        // This returns false until init has succeeded at least once.
        if (instance == null) {
            return false;
        } else {
            return instance.enabled;
        }
    }

    private void setListener(CrashListener listener) {
        this.listener = listener;
    }

    private void installHandler() {
        // The handler is captured when init runs. Calling init again therefore wraps the handler
        // from the previous call, and both run on a crash.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        uncaughtHandler = new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                handleException(thread, throwable);
                // Delegating after the report is built keeps the earlier handler's behaviour for
                // the same crash.
                if (defaultHandler != null) {
                    defaultHandler.uncaughtException(thread, throwable);
                }
            }
        };
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);
    }

    private void handleException(Thread thread, Throwable throwable) {
        CrashReport2 report = new CrashReport2(context, thread, throwable);
        if (listener != null) {
            listener.onCrash(report);
        }
    }
}
