package app.download.ipc;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts a tick to the main thread every interval; when the tick has not run by the next round the main
 * thread is taken as blocked and AnrMonitor gets a thread report request (what = 100).
 */
class AnrWatchdog extends Thread {
    private final AnrMonitor monitor;
    private final long interval;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ticked;
    private boolean reported;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            ticked = true;
        }
    };

    AnrWatchdog(AnrMonitor monitor, long interval) {
        super("anr-watchdog");
        setDaemon(true);
        this.monitor = monitor;
        this.interval = interval;
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            ticked = false;
            mainHandler.post(tick);
            try {
                Thread.sleep(interval);
            } catch (InterruptedException e) {
                return;
            }
            if (!ticked) {
                if (!reported) {
                    reported = true;
                    monitor.postMessage(100, null);
                }
            } else {
                reported = false;
            }
        }
    }
}
