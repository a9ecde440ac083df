package app.download.ipc;

import android.view.View;
import app.ads.ReloadClickListener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of ReloadClickListener.reload for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class ReloadClickClosure extends AroundClosure {
    public ReloadClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ReloadClickListener.reload((ReloadClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
