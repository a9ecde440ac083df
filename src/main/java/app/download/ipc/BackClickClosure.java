package app.download.ipc;

import android.view.View;
import app.ads.BackClickListener;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of BackClickListener.goBack for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class BackClickClosure extends AroundClosure {
    public BackClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BackClickListener.goBack((BackClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
