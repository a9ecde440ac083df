/*
 * Closure given to the click-tracking aspect: run casts state back to a
 * NotificationDetailClickListener, the clicked view and the join point, in that order, passes them
 * to that listener's dispatchClick and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowerClick2Invoker extends AroundClosure {

    public FollowerClick2Invoker(Object[] methodArgs) {
        super(methodArgs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NotificationDetailClickListener.dispatchClick(
                (NotificationDetailClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
