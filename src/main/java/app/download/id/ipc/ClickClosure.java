package app.download.id.ipc;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;
import com.solberix.tracker.menstrual.cycle.cherry.calendar.MonthView;

/**
 * Runs the body of MonthView.handleClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class ClickClosure extends AroundClosure {
    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MonthView.handleClick((MonthView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
