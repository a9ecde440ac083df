/*
 * Process-wide singleton that, once init supplies a context and a payload, runs TimeoutTask on the
 * main looper 10 seconds after the latest scheduleTimeout call. Rescheduling removes any pending
 * run first, so repeated calls push the deadline back rather than queueing several runs.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TimeoutScheduler {

    public static class Holder {
        public static final TimeoutScheduler INSTANCE = new TimeoutScheduler();
    }

    public Handler handler = new Handler(Looper.getMainLooper());
    public List<Listener> listeners;
    public TimeoutPayload payload;
    public Runnable timeoutTask = new TimeoutTask(this);

    private TimeoutScheduler() {
    }

    public void scheduleTimeout() {

        // Does nothing until init has succeeded.
        if (listeners != null && payload != null) {
            handler.removeCallbacks(timeoutTask);

            handler.postDelayed(timeoutTask, 10 * 1000L);
        }
    }

    public void init(Context context, TimeoutPayload adPayload) {
        if (context == null || adPayload == null) return;

        // Each init replaces the listener list with a single ContextListener for the new context.
        listeners = new ArrayList<>();
        listeners.add(new ContextListener(context));

        payload = adPayload;
    }

}
