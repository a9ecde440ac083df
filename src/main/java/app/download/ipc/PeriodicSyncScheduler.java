/*
 * Runs the sync service every ten seconds on a Timer thread while started, with one lazily created
 * instance shared through getInstance.
 */
package app.download.ipc;

import java.util.Timer;
import java.util.TimerTask;

public class PeriodicSyncScheduler {

    private static PeriodicSyncScheduler instance;
    private Timer timer;

    public static PeriodicSyncScheduler getInstance() {
        if (instance == null) {
            synchronized (PeriodicSyncScheduler.class) {
                if (instance == null) {
                    instance = new PeriodicSyncScheduler();
                }
            }
        }
        return instance;
    }

    private PeriodicSyncScheduler() {
    }

    public void start() {
        // A second start while the timer exists does nothing, so only one schedule runs.
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    AppContext.getSyncService().sync();
                }
            }, 10000L, 10000L);
        }
    }

    public void stop() {
        // Syncs once right away before cancelling, so a sync still runs even when the next tick is
        // up to ten seconds off.
        AppContext.getSyncService().sync();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
