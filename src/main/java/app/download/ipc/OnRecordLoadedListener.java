/*
 * Single-method callback that is handed one DailyRecord.
 */
package app.download.ipc;

public interface OnRecordLoadedListener {
    void onRecordLoaded(DailyRecord record);
}
