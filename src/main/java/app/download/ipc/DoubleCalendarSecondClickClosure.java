/*
 * When run, hands the stored listener, View and JoinPoint, cast by slot order, to
 * DoubleCalendarSecondClickListener.dispatchClick; the args array is ignored and null is returned.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DoubleCalendarSecondClickClosure extends AroundClosure {
    public DoubleCalendarSecondClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DoubleCalendarSecondClickListener.dispatchClick((DoubleCalendarSecondClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
