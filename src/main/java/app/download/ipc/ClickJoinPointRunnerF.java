package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of LoginPhoneClickListener2.invokeClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class ClickJoinPointRunnerF extends AroundClosure {
    public ClickJoinPointRunnerF(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LoginPhoneClickListener2.invokeClick((LoginPhoneClickListener2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
