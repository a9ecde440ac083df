/*
 * Closure that takes an InterestTagClickListener, a view and a join point from its state and
 * passes them to InterestTagClickListener.dispatchClick; the args given to run are ignored.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopicsPinClickInvoker extends AroundClosure {
    /**
     * @param state - {InterestTagClickListener anchor$aspect, View view, JoinPoint JoinPoint}
     */
    public TopicsPinClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must be an InterestTagClickListener or the cast throws.
        InterestTagClickListener anchor$aspect = (InterestTagClickListener) state[0];
        View view = (View) state[1];
        JoinPoint JoinPoint = (JoinPoint) state[2];
        InterestTagClickListener.dispatchClick(anchor$aspect, view, JoinPoint);
        return null;
    }
}
