package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of HealthResultClickListener1.handleClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class HealthResultClickClosure1 extends AroundClosure {
    public HealthResultClickClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HealthResultClickListener1.handleClick((HealthResultClickListener1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
