/*
 * Closure that the click aspect proceeds for an ad tap. Its state holds the listener, view and
 * join point, in that order, for AdClickListener.invokeClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AdClickInvoker extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AdClickListener.invokeClick((AdClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public AdClickInvoker(Object[] state) {
        super(state);
    }
}
