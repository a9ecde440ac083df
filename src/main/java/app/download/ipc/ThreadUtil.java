/*
 * Posts runnables onto the main thread's message queue, either immediately or after a delay,
 * through a new Handler bound to the main Looper on each call.
 */
package app.download.ipc;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {
    public static void runOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runOnMainThreadDelayed(Runnable runnable, Long delayMillis) {
        // delayMillis is unboxed, so null throws.
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
