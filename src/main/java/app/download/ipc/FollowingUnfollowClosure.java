/*
 * Holds captured click state for the tracking advice; run casts slot 0 to FollowingClickListener,
 * slot 1 to View and slot 2 to JoinPoint, and passes them to its dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FollowingUnfollowClosure extends AroundClosure {

    public FollowingUnfollowClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FollowingClickListener.dispatchClick((FollowingClickListener) state[0], (View) state[1], (JoinPoint)state[2]);
        return null;
    }
}
