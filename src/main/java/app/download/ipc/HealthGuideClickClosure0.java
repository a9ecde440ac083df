/*
 * Closure that the click-tracking aspect proceeds through to resume a next click, via
 * HealthGuideClickListener0.handleClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HealthGuideClickClosure0 extends AroundClosure {

    public HealthGuideClickClosure0(Object[] state) { super(state); }

    @Override
    public Object run(Object[] state) {
        // Uses the captured state, not the argument. Slots 0 to 2 are listener, view and join
        // point.
        Object[] cl = this.state;
        HealthGuideClickListener0.handleClick((HealthGuideClickListener0) cl[0], (View) cl[1], (JoinPoint) cl[2]);
        return null;
    }
}
