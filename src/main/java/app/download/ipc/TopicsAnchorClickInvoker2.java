/*
 * Closure that unpacks a PostClickListener2, a view and a join point from its state and passes
 * them to PostClickListener2.dispatchClick, returning null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicsAnchorClickInvoker2 extends AroundClosure {
    /**
     * @param state - {PostClickListener2 anchor$aspect, View view, JoinPoint JoinPoint}
     */
    public TopicsAnchorClickInvoker2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Cast order: listener at 0, view at 1, join point at 2.
        PostClickListener2 anchor$aspect = (PostClickListener2) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        PostClickListener2.dispatchClick(anchor$aspect, view, JoinPoint);
        return null;
    }
}
