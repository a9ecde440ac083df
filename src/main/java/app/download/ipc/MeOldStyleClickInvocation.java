package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of MeOldStyleClickListener2.handleClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class MeOldStyleClickInvocation extends AroundClosure {
    public MeOldStyleClickInvocation(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MeOldStyleClickListener2.handleClick((MeOldStyleClickListener2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
