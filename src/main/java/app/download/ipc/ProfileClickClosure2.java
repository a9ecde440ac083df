/*
 * An AspectJ around closure that takes a listener, a view and a join point from its state slots
 * and calls ProfileClickListener.dispatchClick with them. It ignores run's arguments and returns
 * null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProfileClickClosure2 extends AroundClosure {

    public ProfileClickClosure2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] pArgs) {
        Object[] state = this.state;
        ProfileClickListener.dispatchClick((ProfileClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]
        );
        return null;
    }
}
