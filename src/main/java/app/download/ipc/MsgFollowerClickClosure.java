/*
 * Holds a MsgFollowerClickListener, the clicked View and the JoinPoint in slots 0, 1 and 2. run
 * casts them back, calls the listener's dispatchClick and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MsgFollowerClickClosure extends AroundClosure {
    public MsgFollowerClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MsgFollowerClickListener.dispatchClick(
            (MsgFollowerClickListener) state[0],
            (View) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
