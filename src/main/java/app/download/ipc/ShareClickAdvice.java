/*
 * Closure for a deferred click: run ignores its arguments, calls
 * FollowerClickListener.onClickInternal with the listener, view and join point from state, and
 * returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShareClickAdvice extends AroundClosure {
    public ShareClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FollowerClickListener.onClickInternal((FollowerClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
