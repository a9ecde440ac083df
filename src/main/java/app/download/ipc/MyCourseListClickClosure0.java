/*
 * Keeps a MyCourseListClickListener0, the clicked View and the JoinPoint in slots 0, 1 and 2,
 * matching that listener's array. run casts them back, calls dispatchClick and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyCourseListClickClosure0 extends AroundClosure {
    public MyCourseListClickClosure0(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MyCourseListClickListener0.dispatchClick(
            (MyCourseListClickListener0) state[0],
            (View) state[1],
            (JoinPoint) state[2]);
        return null;
    }
}
