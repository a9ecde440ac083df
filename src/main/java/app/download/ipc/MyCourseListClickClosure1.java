/*
 * Keeps a MyCourseListClickListener1, the View and the JoinPoint in slots 0, 1 and 2. run unpacks
 * them in that order, calls the listener's dispatchClick and returns null because onClick is void.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCourseListClickClosure1 extends AroundClosure {
    public MyCourseListClickClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyCourseListClickListener1.dispatchClick(
            (MyCourseListClickListener1) state[0],
            (View) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
