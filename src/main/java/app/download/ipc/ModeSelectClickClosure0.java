/*
 * Holds a ModeSelectClickListener0, the clicked View and the JoinPoint in state slots 0, 1 and 2,
 * the same order the listener builds. run casts them back, calls dispatchClick and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ModeSelectClickClosure0 extends AroundClosure {
    public ModeSelectClickClosure0(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ModeSelectClickListener0.dispatchClick(
            (ModeSelectClickListener0) state[0],
            (View) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
