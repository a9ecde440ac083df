/*
 * A closure holding a CloseClickListener, a view and a join point; when the around advice calls
 * run, it passes them to CloseClickListener.dispatchClick and returns null.
 */
package shared.support.internal.util;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class CloseClickClosure extends AroundClosure {
    public CloseClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CloseClickListener.dispatchClick((CloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
