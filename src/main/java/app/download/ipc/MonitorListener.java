/*
 * Callbacks for the message monitor: dispatch start and end indexes, busy percent, log lines,
 * frame lookup and slow dispatches with stack traces.
 */
package app.download.ipc;

import app.download.ipc.SampleData.DispatchRecord;
import app.download.ipc.SampleData.FrameInfo;

public interface MonitorListener {
    /**
     * MessageMonitor calls this after incrementing, so the index is one past the message that just
     * ended.
     */
    void onDispatchEnd(long messageIndex);

    void onDispatchStart(long messageIndex);

    void onJankRatio(int ratio);

    void onMessage(int level, String message);

    FrameInfo resolveFrame(StackTraceElement element);

    void onSlowDispatch(long messageIndex, DispatchRecord record, StackTraceElement[] stackTrace, double duration);
}
