package app.download.ipc;

import android.widget.SeekBar;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationMediaPlayAct$5;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that ends in MeditationMediaPlayAct$5.traceStopTouch, with state cast by
 * position as {listener, SeekBar, JoinPoint}.
 */
public class SeekBarProgressClosure extends AroundClosure {
    public SeekBarProgressClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MeditationMediaPlayAct$5.traceStopTouch((MeditationMediaPlayAct$5) state[0], (SeekBar) state[1], (JoinPoint) state[2]);
        return null;
    }
}
