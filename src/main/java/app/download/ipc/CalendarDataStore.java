/*
 * Holds one shared store of three CalendarDay lists (period, fertile and predicted) that callers
 * set and read, plus a background Handler created on demand. getHandler is synchronized, so
 * concurrent first calls start a single HandlerThread and every later call reuses it. The setters
 * keep the caller's list reference without copying it, and these accessors are not synchronized.
 */
package app.download.ipc;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Calendar;
import java.util.List;

public class CalendarDataStore {
    private static final String threadName = StringCrypto.decryptString("");
    private static final CalendarDataStore INSTANCE = new CalendarDataStore();
    private List<CalendarDay> periodList, fertileList, predictedList;
    private Handler handler;
    private static Calendar currentCalendar = Calendar.getInstance();
    private static Calendar tempCalendar = Calendar.getInstance();

    public static CalendarDataStore getInstance() {
        return INSTANCE;
    }

    private CalendarDataStore() {
    }

    /**
     * The thread must be started before getLooper, because the looper exists only once the thread
     * runs. Nothing in this class quits the thread.
     */
    public synchronized Handler getHandler() {
        if (handler == null) {
            final HandlerThread thread = new HandlerThread(threadName);
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public void setPeriodList(List<CalendarDay> periodList) {
        this.periodList = periodList;
    }

    public void setFertileList(List<CalendarDay> fertileList) {
        this.fertileList = fertileList;
    }

    public void setPredictedList(List<CalendarDay> predictedList) {
        this.predictedList = predictedList;
    }

    public List<CalendarDay> getPeriodList() {
        return this.periodList;
    }

    public List<CalendarDay> getFertileList() {
        return this.fertileList;
    }

    public List<CalendarDay> getPredictedList() {
        return this.predictedList;
    }
}
