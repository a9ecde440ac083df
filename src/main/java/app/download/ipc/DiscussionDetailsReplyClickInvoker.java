/*
 * Closure that finishes a deferred reply click. run takes the DiscussionDetailsReplyClickListener,
 * view and join point out of the stored state and calls the listener's static $onClick$advice.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscussionDetailsReplyClickInvoker extends AroundClosure {
    /**
     * @param state - {DiscussionDetailsReplyClickListener anchor$aspect, View view, JoinPoint JoinPoint}
     */
    public DiscussionDetailsReplyClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DiscussionDetailsReplyClickListener anchor$aspect = (DiscussionDetailsReplyClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        // The arguments passed to run are ignored; only the captured state is used.
        DiscussionDetailsReplyClickListener.$onClick$advice(anchor$aspect, view, JoinPoint);
        return null;
    }
}
