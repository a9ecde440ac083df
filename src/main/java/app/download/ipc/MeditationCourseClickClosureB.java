/*
 * Replays a captured click: run ignores its args, casts state slots 0 to 2 to listener, View and
 * JoinPoint, and calls MeditationCourseClickListenerB.dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MeditationCourseClickClosureB extends AroundClosure {
    public MeditationCourseClickClosureB(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MeditationCourseClickListenerB.dispatchClick((MeditationCourseClickListenerB)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
