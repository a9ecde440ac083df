package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of SettingLambdaSevenClickListener.dispatchClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class SettingLambdaSevenClickInvoker extends AroundClosure {
    public SettingLambdaSevenClickInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SettingLambdaSevenClickListener.dispatchClick((SettingLambdaSevenClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
