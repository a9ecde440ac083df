/*
 * Around-closure for HealthResultClickListener: onClick packs listener, view and join point into
 * state, and run unpacks them in that order to call dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for HealthResultClickListener.onClick()
 */
public class HealthResultClickClosure extends AroundClosure {
    public HealthResultClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        HealthResultClickListener.dispatchClick((HealthResultClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
