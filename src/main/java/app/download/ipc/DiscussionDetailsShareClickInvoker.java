/*
 * Closure that carries a deferred share click. It holds the array built by
 * DiscussionDetailsShareClickListener.onClick, and run passes its listener, view and join point to
 * that listener's $onClick$advice.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscussionDetailsShareClickInvoker extends AroundClosure {
    /**
     * @param state - {DiscussionDetailsShareClickListener anchor$aspect, View view, JoinPoint JoinPoint}
     */
    public DiscussionDetailsShareClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DiscussionDetailsShareClickListener anchor$aspect = (DiscussionDetailsShareClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        DiscussionDetailsShareClickListener.$onClick$advice(anchor$aspect, view, JoinPoint);
        // null is returned because the wrapped onClick has no result.
        return null;
    }
}
