/*
 * Process-wide helper, built by the holder idiom on first getInstance, that runs work on a Handler
 * bound to the main looper. runOnMain runs the task inline when the current thread's name equals a
 * decoded constant and posts it otherwise; runDelayed always posts.
 */
package app.download.ipc;

import android.os.Handler;
import android.os.Looper;

public class MainThread {

    private final static String mainThreadName = StringDecoder.decode("");
    private Handler handler = new Handler(Looper.getMainLooper());

    static class Holder {
        private static MainThread instance = new MainThread();

        private Holder() {}
    }

    public static MainThread getInstance() {
        return Holder.instance;
    }

    public final void runOnMain(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public void runDelayed(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public boolean isMainThread() {
        return mainThreadName.equals(Thread.currentThread().getName());
    }

}
