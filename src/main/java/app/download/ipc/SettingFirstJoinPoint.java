package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of SettingFirstClickListener.dispatchClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class SettingFirstJoinPoint extends AroundClosure {
    public SettingFirstJoinPoint(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SettingFirstClickListener.dispatchClick((SettingFirstClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
