package app.download.ipc;

import android.view.View;
import app.ads.RetryClickListener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of RetryClickListener.retryOnClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class ReloadClosure extends AroundClosure {
    public ReloadClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        RetryClickListener.retryOnClick((RetryClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
