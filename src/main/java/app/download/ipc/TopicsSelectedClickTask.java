/*
 * Closure that resumes a click for BackClickListener by calling its static handleBackClick. It
 * passes the listener, view and join point from state slots 0, 1 and 2, and run's own args are
 * ignored.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.BackClickListener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicsSelectedClickTask extends AroundClosure {
    public TopicsSelectedClickTask(Object[] state) {super(state);}

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.handleBackClick((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
