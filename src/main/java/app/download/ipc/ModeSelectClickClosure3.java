/*
 * Holds a ModeSelectClickListener3, the clicked View and the JoinPoint in state slots 0, 1 and 2.
 * run casts them back in that order, hands them to the listener's dispatchClick and returns null
 * for the void onClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ModeSelectClickClosure3 extends AroundClosure {
    public ModeSelectClickClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ModeSelectClickListener3.dispatchClick(
            (ModeSelectClickListener3) state[0],
            (View) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
