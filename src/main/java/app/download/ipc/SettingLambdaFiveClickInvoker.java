package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of SettingLambdaFiveClickListener.dispatchClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class SettingLambdaFiveClickInvoker extends AroundClosure {
    public SettingLambdaFiveClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SettingLambdaFiveClickListener.dispatchClick((SettingLambdaFiveClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
