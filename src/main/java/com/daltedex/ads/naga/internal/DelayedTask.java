package com.daltedex.ads.naga.internal;

import android.os.Handler;
import android.os.Looper;

public class DelayedTask {

    public Runnable task;
    public Handler handler;
    public TaskCallback callback;
    public long startTime;
    public long endTime;

    public interface TaskCallback {
    }

    public DelayedTask() {
        task = new CountdownTicker(this);
        handler = new Handler(Looper.getMainLooper());
    }

}
