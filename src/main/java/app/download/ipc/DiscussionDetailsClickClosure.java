/*
 * Closure that the click-tracking aspect proceeds through, calling
 * DiscussionDetailsAct.handleClick directly with the activity itself as slot 0 of the captured
 * state.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.DiscussionDetailsAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscussionDetailsClickClosure extends AroundClosure {

    public DiscussionDetailsClickClosure(Object[] state) { super(state); }

    @Override
    public Object run(Object[] state) {
        // Ignores the argument. Slots 1 and 2 must be the clicked view and the join point.
        Object[] cl = this.state;
        DiscussionDetailsAct.handleClick((DiscussionDetailsAct) cl[0], (View) cl[1], (JoinPoint) cl[2]);
        return null;
    }
}
