/*
 * Closure holding the state captured by DiscussionDetailsPageClickListener.onClick. run recovers
 * the listener, view and join point and calls the listener's $onClick$advice, which uses the
 * listener's position and id.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscussionDetailsPageClickInvoker extends AroundClosure {
    /**
     * @param state - {DiscussionDetailsPageClickListener anchor$aspect, View view, JoinPoint JoinPoint}
     */
    public DiscussionDetailsPageClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must be the page listener and slot 1 the view.
        DiscussionDetailsPageClickListener anchor$aspect = (DiscussionDetailsPageClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        DiscussionDetailsPageClickListener.$onClick$advice(anchor$aspect, view, JoinPoint);
        return null;
    }
}
