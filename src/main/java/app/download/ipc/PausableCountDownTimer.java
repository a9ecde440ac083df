/*
 * Counts down from millisInFuture, calling onTick every countDownInterval and onFinish at the end,
 * and can be paused and resumed. Each step is a Handler message. handleMessage, stop, pause,
 * resume and start all synchronize on the timer, and a message only acts while the timer is
 * neither stopped nor paused. new Handler() binds to the constructing thread's Looper, so that
 * thread needs one and runs the callbacks.
 */
package app.download.ipc;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

public abstract class PausableCountDownTimer {
    private static final int MSG_TICK = 1;
    private final String TAG = StringCrypto.decryptString("");
    private final long countDownInterval;
    private long endTime;
    private final Handler handler;
    private final long millisInFuture;
    private long pauseStart;
    private boolean paused;
    private boolean stopped;

    public abstract void onFinish();

    public abstract void onTick(long millisUntilFinished);

    public PausableCountDownTimer(final long millisInFuture, final long countDownInterval) {
        this.stopped = false;
        this.paused = false;
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                synchronized (PausableCountDownTimer.this) {
                    if (!PausableCountDownTimer.this.stopped && !PausableCountDownTimer.this.paused) {
                        long remaining = PausableCountDownTimer.this.endTime - SystemClock.elapsedRealtime();
                        Log.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + remaining);
                        // When less than one interval remains, one last message fires at the end
                        // without onTick; for example, 300 ms left with a 1000 ms interval waits
                        // 300 ms, then onFinish.
                        if (remaining <= 0) {
                            PausableCountDownTimer.this.onFinish();
                        } else if (remaining < countDownInterval) {
                            sendMessageDelayed(obtainMessage(1), remaining);
                        } else {
                            long tickStart = SystemClock.elapsedRealtime();
                            PausableCountDownTimer.this.onTick(remaining);
                            long nextTick = tickStart + countDownInterval;
                            long delay = nextTick - SystemClock.elapsedRealtime();
                            // skip ticks that onTick took too long to handle
                            while (delay < 0) {
                                delay += countDownInterval;
                            }
                            sendMessageDelayed(obtainMessage(1), delay);
                        }
                    }
                }
            }
        };
    }

    /**
     * Removing queued messages plus the flag check in handleMessage means no further tick or
     * finish runs after stop.
     */
    public final synchronized void stop() {
        this.stopped = true;
        this.handler.removeMessages(1);
    }

    public final synchronized void pause() {
        stop();
        this.pauseStart = SystemClock.elapsedRealtime();
        this.paused = true;
    }

    public final synchronized void resume() {
        this.paused = false;
        this.stopped = false;
        // Shifts the end by the paused span: end 10000, paused at 4000 and resumed at 7000 gives
        // 13000.
        this.endTime += SystemClock.elapsedRealtime() - this.pauseStart;
        Log.d(this.TAG, StringCrypto.decryptString("") + this.endTime);
        this.handler.sendMessage(this.handler.obtainMessage(1));
    }

    public final synchronized PausableCountDownTimer start(long delay) {
        this.stopped = false;
        this.paused = false;
        // A non-positive duration calls onFinish at once on the caller's thread and schedules
        // nothing.
        if (this.millisInFuture <= 0) {
            onFinish();
            return this;
        }
        // delay pushes both the first message and the end time, so the full duration counts from
        // after the delay.
        this.endTime = SystemClock.elapsedRealtime() + this.millisInFuture + delay;
        this.handler.sendMessageDelayed(this.handler.obtainMessage(1), delay);
        return this;
    }

    public boolean isPaused() {
        return this.paused;
    }

    public boolean isStopped() {
        return this.stopped;
    }
}
