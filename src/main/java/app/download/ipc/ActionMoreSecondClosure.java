/*
 * Around-advice closure that, when run, casts its three state slots back to listener, view and
 * join point and calls invokeClick; it ignores its args and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActionMoreSecondClosure extends AroundClosure {
    public ActionMoreSecondClosure(Object[] state) {
        super(state);
    }

    public Object run(Object[] args)
    {
        ActionMoreSecondClickListener.invokeClick((ActionMoreSecondClickListener)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
