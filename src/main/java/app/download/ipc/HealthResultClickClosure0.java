/*
 * Closure that the click-tracking aspect proceeds through to resume a back click, via
 * HealthResultClickListener0.handleClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HealthResultClickClosure0 extends AroundClosure {

    public HealthResultClickClosure0(Object[] state) { super(state); }

    @Override
    public Object run(Object[] state) {
        // Uses the captured state, not the argument. Slots 0 to 2 are listener, view and join
        // point.
        Object[] cl = this.state;
        HealthResultClickListener0.handleClick((HealthResultClickListener0) cl[0], (View) cl[1], (JoinPoint) cl[2]);
        return null;
    }
}
