package com.daltedex.ads.naga.internal;

/**
 * One step of a countdown: tells the callback the time left, then runs again a second later
 * until the time is up.
 */
public class CountdownTicker implements Runnable {
    private static final long STEP_MILLIS = 1000L;

    public final DelayedTask timer;

    public CountdownTicker(DelayedTask timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        if (timer.totalMillis <= 0) {
            return;
        }
        if (timer.remainingMillis <= 0) {
            if (timer.callback != null) {
                timer.callback.onFinish();
            }
            return;
        }
        if (timer.callback != null) {
            timer.callback.onTick(timer.remainingMillis);
        }
        timer.remainingMillis -= STEP_MILLIS;
        timer.handler.postDelayed(this, STEP_MILLIS);
    }
}
