/*
 * Closure that carries a MeCourseClickListener click through the click aspect: run ignores its
 * arguments and passes the saved listener, view and join point to dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HealthRowClosure extends AroundClosure {

    public HealthRowClosure ( Object[] state ){
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MeCourseClickListener.dispatchClick((MeCourseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
