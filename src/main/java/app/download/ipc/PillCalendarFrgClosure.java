/*
 * Bridges the around advice back to PillCalendarFrg: run casts the fragment, view and join point
 * from state slots 0 to 2 and calls the static PillCalendarFrg.handleClick, returning null.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.PillCalendarFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PillCalendarFrgClosure extends AroundClosure {
    public PillCalendarFrgClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        PillCalendarFrg.handleClick((PillCalendarFrg) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
