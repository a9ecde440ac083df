/*
 * Closure for a deferred view click on discussion details. run unpacks
 * DiscussionDetailsViewClickListener, the view and the join point from its state and calls the
 * listener's $onClick$advice.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscussionDetailsViewClickInvoker extends AroundClosure {
    /**
     * @param state - {DiscussionDetailsViewClickListener anchor$aspect, View view, JoinPoint JoinPoint}
     */
    public DiscussionDetailsViewClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Order must mirror the listener's array: listener, view, join point.
        DiscussionDetailsViewClickListener anchor$aspect = (DiscussionDetailsViewClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        DiscussionDetailsViewClickListener.$onClick$advice(anchor$aspect, view, JoinPoint);
        return null;
    }
}
