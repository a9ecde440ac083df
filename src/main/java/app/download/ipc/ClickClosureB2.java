/*
 * Closure passed to the click aspect for LengthSetClickListener; when the advice proceeds, run
 * casts its stored listener, view and join point and calls dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosureB2 extends AroundClosure {
    public ClickClosureB2(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LengthSetClickListener.dispatchClick((LengthSetClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
