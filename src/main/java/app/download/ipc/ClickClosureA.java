/*
 * Holds one click's state for an AspectJ around advice; run ignores its argument and replays the
 * click through TrackedClickListener.dispatchClick, using state slots 0, 1 and 2.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure for TrackedClickListener.onClick()
 */
public class ClickClosureA extends AroundClosure {
    public ClickClosureA(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        TrackedClickListener.dispatchClick((TrackedClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
