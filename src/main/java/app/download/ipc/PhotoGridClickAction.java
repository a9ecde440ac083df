/*
 * Closure whose run passes the listener, view and join point captured in state, in that index
 * order, to PhotoGridClickListener.handleClick, ignoring argv and returning null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PhotoGridClickAction extends AroundClosure {
    public PhotoGridClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] argv) {
        PhotoGridClickListener.handleClick((PhotoGridClickListener) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
