/*
 * Keeps the ModeSelectClickListener4, the View and the JoinPoint in slots 0, 1 and 2, matching the
 * listener's array. run casts each back, calls that listener's dispatchClick and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ModeSelectClickClosure4 extends AroundClosure {
    public ModeSelectClickClosure4(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ModeSelectClickListener4.dispatchClick(
            (ModeSelectClickListener4) state[0],
            (View) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
