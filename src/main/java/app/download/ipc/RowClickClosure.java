/*
 * Closure that the click-tracking aspect proceeds through to resume a row click, via
 * RowClickListener.handleClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RowClickClosure extends AroundClosure {

    public RowClickClosure(Object[] state) { super(state); }

    @Override
    public Object run(Object[] state) {
        // Uses the captured state, not the argument. Slots are listener, view and join point.
        Object[] cl = this.state;
        RowClickListener.handleClick((RowClickListener) cl[0], (View) cl[1], (JoinPoint) cl[2]);
        return null;
    }
}
