/*
 * Closure the click aspect proceeds for a back-button tap. Its state holds the
 * DetailBackClickListener, view and join point, in that order, for invokeClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DetailShareInvoker extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DetailBackClickListener.invokeClick((DetailBackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public DetailShareInvoker(Object[] state) {
        super(state);
    }
}
