/*
 * Calls ViewClickListener.onClickAdvice with the listener, view and join point from the
 * constructor's array, ignoring run's own argument, and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ViewClickAdvice extends AroundClosure {
    public ViewClickAdvice(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        Object[] state0 = this.state;
        ViewClickListener.onClickAdvice((ViewClickListener) state0[0], (View) state0[1], (JoinPoint) state0[2]);
        return null;
    }
}
