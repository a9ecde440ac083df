/*
 * Closure used by DiscussionDetailsLikeClickListener. run takes that listener, the view and the
 * join point from its state and calls the listener's static $onClick$advice.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicsAnchorClickInvoker extends AroundClosure {
    /**
     * @param state - {DiscussionDetailsLikeClickListener anchor$aspect, View view, JoinPoint JoinPoint}
     */
    public TopicsAnchorClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must be a DiscussionDetailsLikeClickListener, as built in its onClick.
        DiscussionDetailsLikeClickListener anchor$aspect = (DiscussionDetailsLikeClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        DiscussionDetailsLikeClickListener.$onClick$advice(anchor$aspect, view, JoinPoint);
        return null;
    }
}
