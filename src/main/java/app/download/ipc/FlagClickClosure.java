/*
 * Unpacks the listener, clicked view and join point stored by FlagClickListener.onClick and passes
 * them to FlagClickListener.dispatchClick when the click aspect runs it.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FlagClickClosure extends AroundClosure {
    public FlagClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        FlagClickListener.dispatchClick((FlagClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
