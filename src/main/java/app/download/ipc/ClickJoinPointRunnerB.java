/*
 * Closure that the around advice runs to resume an intercepted click: it unpacks the stored
 * listener, view and join point and calls ChickenSoupCardClickListener.invokeClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickJoinPointRunnerB extends AroundClosure {
    public ClickJoinPointRunnerB(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state array must hold listener, view and join point in that order, or the casts
        // fail.
        Object[] state = this.state;
        ChickenSoupCardClickListener.invokeClick((ChickenSoupCardClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
