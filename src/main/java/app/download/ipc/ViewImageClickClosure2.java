/*
 * run ignores the args array it is given and replays the click captured at construction. It
 * returns null because the dispatched method returns void.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure whose state is {listener, View, JoinPoint}, ending in
 * ViewImageClickListener2.dispatchClick.
 */
public class ViewImageClickClosure2 extends AroundClosure {
    public ViewImageClickClosure2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ViewImageClickListener2.dispatchClick((ViewImageClickListener2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
