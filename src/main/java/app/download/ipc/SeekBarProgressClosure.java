package app.download.ipc;

import android.widget.SeekBar;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationMediaPlayAct$5;

/**
 * Closure for the seek bar's stop-tracking event. state is {target, SeekBar, JoinPoint}.
 */
public class SeekBarProgressClosure extends ClosureBase {
    public SeekBarProgressClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Index 1 must hold a SeekBar, not a generic View, or the cast fails.
        MeditationMediaPlayAct$5.traceStopTouch((MeditationMediaPlayAct$5)state[0], (SeekBar)state[1], (JoinPoint)state[2]);
        return null;
    }
}
