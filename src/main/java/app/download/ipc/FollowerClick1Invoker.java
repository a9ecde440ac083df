/*
 * Closure given to the click-tracking aspect: run casts state back to the
 * FollowerHolderClickListener1, clicked view and join point, calls that listener's dispatchClick,
 * which asks the holder to unfollow, and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowerClick1Invoker extends AroundClosure {

    public FollowerClick1Invoker(Object[] methodArgs) {
        super(methodArgs);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FollowerHolderClickListener1.dispatchClick(
                (FollowerHolderClickListener1) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
