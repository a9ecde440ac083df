/*
 * Holds the state for a countdown: a Handler on the main looper, a CountdownTicker built around
 * this object, total and remaining milliseconds, and the TaskCallback to notify.
 */
package com.daltedex.ads.naga.internal;

import android.os.Handler;
import android.os.Looper;

public class DelayedTask {

    public Runnable tickRunnable;
    public Handler handler;
    public TaskCallback callback;
    public long totalMillis;
    public long remainingMillis;

    /** Hears each second of the countdown and its end. */
    public interface TaskCallback {
        void onTick(long remainingMillis);

        void onFinish();
    }

    public DelayedTask() {
        tickRunnable = new CountdownTicker(this);
        handler = new Handler(Looper.getMainLooper());
    }

}
