package app.download.ipc;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Receives the ANR messages of AnrMonitor on its own thread and hands them to the monitor's report.
 */
class MessageHandler extends Handler {
    private final AnrMonitor monitor;

    MessageHandler(AnrMonitor monitor, Looper looper) {
        super(looper);
        this.monitor = monitor;
    }

    @Override
    public void handleMessage(Message msg) {
        monitor.report(msg.what, msg.obj instanceof String ? (String) msg.obj : null);
    }
}
