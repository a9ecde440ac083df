package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the captured click state for the tracking advice; run casts slots 0 to 2 back to listener,
 * view and join point and calls FollowerFollowClickListener.dispatchClick.
 */
public class FollowerFollowClosure extends AroundClosure {

    public FollowerFollowClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FollowerFollowClickListener.dispatchClick((FollowerFollowClickListener) state[0], (View) state[1], (JoinPoint)state[2]);
        return null;
    }
}
