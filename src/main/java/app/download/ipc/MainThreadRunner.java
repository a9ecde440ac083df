/*
 * Runs tasks on the Android main looper through one shared, lazily created instance:
 * runOnMainThread runs a task in place when the current thread's name equals a stored name and
 * otherwise posts it to a Handler on Looper.getMainLooper(), while the delayed variant always
 * posts.
 */
package app.download.ipc;

import android.os.Handler;
import android.os.Looper;

public class MainThreadRunner {
    private static final String MAIN_THREAD_NAME = StringCrypto.decryptString("");

    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static MainThreadRunner getInstance() {
        return Holder.INSTANCE;
    }

    public final void runOnMainThread(Runnable r) {
        if (isMainThread()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    public void runOnMainThreadDelayed(Runnable r, long delayMillis) {
        mainHandler.postDelayed(r, delayMillis);
    }

    public boolean isMainThread() {
        return MAIN_THREAD_NAME.equals(Thread.currentThread().getName());
    }

    /**
     * The holder class is initialised only when getInstance first reads INSTANCE, so the single
     * instance is built lazily under the JVM's class-initialisation locking.
     */
    static class Holder {
        private static MainThreadRunner INSTANCE = new MainThreadRunner();

        private Holder() {}
    }
}
