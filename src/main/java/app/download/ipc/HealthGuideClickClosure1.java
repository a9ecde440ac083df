/*
 * Closure that the click-tracking aspect proceeds through to resume a share click, via
 * HealthGuideClickListener1.handleClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HealthGuideClickClosure1 extends AroundClosure {

    public HealthGuideClickClosure1(Object[] state) { super(state); }

    @Override
    public Object run(Object[] state) {
        // Uses the captured state, not the argument. Slots 0 to 2 are listener, view and join
        // point.
        Object[] cl = this.state;
        HealthGuideClickListener1.handleClick((HealthGuideClickListener1) cl[0], (View) cl[1], (JoinPoint) cl[2]);
        return null;
    }
}
