/*
 * Closure that the click-tracking aspect proceeds through, resuming a discussion card click via
 * DiscussionCardClickListener.dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscussionCardClickClosure extends AroundClosure {

    public DiscussionCardClickClosure(Object[] state) { super(state); }

    @Override
    public Object run(Object[] state) {
        // Uses the captured state, not the argument. The slots are listener, view and join point,
        // in that order.
        Object[] cl = this.state;
        DiscussionCardClickListener.dispatchClick((DiscussionCardClickListener) cl[0], (View) cl[1], (JoinPoint) cl[2]);
        return null;
    }
}
