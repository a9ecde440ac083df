/*
 * Callback pair: onResult receives a DailyRecord and onComplete takes no arguments.
 */
package app.download.ipc;

public interface TipCallback {
    void onResult(DailyRecord dailyRecord);

    void onComplete();
}
