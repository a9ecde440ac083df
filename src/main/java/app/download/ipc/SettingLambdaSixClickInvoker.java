package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of SettingLambdaSixClickListener.dispatchClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class SettingLambdaSixClickInvoker extends AroundClosure {
    public SettingLambdaSixClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SettingLambdaSixClickListener.dispatchClick((SettingLambdaSixClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
