/*
 * Listens to the activity's seek bar and treats progress as 3000ths of the activity's duration.
 * While the user drags, only the elapsed-time label follows the thumb; the player seeks only when
 * the touch ends. That end event is first handed to ClickTrackAspect as a join point. Starting a
 * touch cancels the pending auto-hide of the controls, and ending it schedules the hide again
 * after 5 s.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.widget.SeekBar;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;
import app.download.ipc.ClickTrackAspect;
import app.download.ipc.SeekBarProgressClosure;

public class MeditationMediaPlayAct$5 implements SeekBar.OnSeekBarChangeListener {
    final MeditationMediaPlayAct activity;
    /**
     * Built once in the static initializer and reused by every onStopTrackingTouch call when it
     * creates its join point.
     */
    private static JoinPoint.StaticPart traceSignature = null;

    static {
        initTraceData();
    }

    private static void initTraceData() {
        Factory factory;
        factory = new Factory("MeditationMediaPlayAct.java", MeditationMediaPlayAct$5.class);
        traceSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onStopTrackingTouch", "com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationMediaPlayAct$5",
                        "android.widget.SeekBar", "seekBar", "", "void"), 549);
    }

    MeditationMediaPlayAct$5(MeditationMediaPlayAct activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Only user drags change the label; progress set by updateProgress is ignored here.
            // Example: progress 1500 with duration 180000 ms shows 90000 ms.
            MeditationMediaPlayAct.updateStartTime(this.activity, progress * this.activity.duration / 3000L);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // A locked current session skips this handling and, in traceStopTouch, the seek as well.
        if (!this.activity.isEmpty()) {
            if (this.activity.controlsVisible) {
                this.activity.showControls();
            }
            // Removing the hide task keeps the seek bar on screen during the drag; traceStopTouch
            // posts it again.
            this.activity.handler.removeCallbacks(this.activity.hideControlsTask);
        }
    }

    // Body of onStopTrackingTouch, run through the click tracking aspect.
    public final static void traceStopTouch(MeditationMediaPlayAct$5 listener, SeekBar seekBar, JoinPoint joinPoint) {
        if (listener.activity.isEmpty()) {
            return;
        }
        int progress = seekBar.getProgress();
        MeditationMediaPlayAct meditationMediaPlayAct = listener.activity;
        // Uses the same 3000ths scale as onProgressChanged but moves the player rather than the
        // label, multiplying before dividing to keep precision.
        meditationMediaPlayAct.player.seekAll(meditationMediaPlayAct.duration * progress / 3000L);
        listener.activity.handler.postDelayed(listener.activity.hideControlsTask, 5000L);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        JoinPoint joinPoint = Factory.makeJP(traceSignature, this, this, seekBar);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The array holds the listener, the seek bar and the join point, matching the parameters
        // of traceStopTouch.
        Object[] objArr = new Object[]{this, seekBar, joinPoint};
        aspect.onStopTrackingTouch(new SeekBarProgressClosure(objArr).linkClosureAndJoinPoint(69648));
    }
}
