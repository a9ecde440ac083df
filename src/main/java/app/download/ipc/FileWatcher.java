package app.download.ipc;

import android.os.FileObserver;

/**
 * Watches the ANR trace directory (below Android L) and posts each written trace file to AnrMonitor.
 */
class FileWatcher extends FileObserver {
    private final AnrMonitor monitor;
    private final String dir;

    FileWatcher(AnrMonitor monitor, String dir, int mask) {
        super(dir, mask);
        this.monitor = monitor;
        this.dir = dir;
    }

    @Override
    public void onEvent(int event, String path) {
        if (path == null) {
            return;
        }
        monitor.postMessage(200, dir.endsWith("/") ? dir + path : dir + "/" + path);
    }
}
