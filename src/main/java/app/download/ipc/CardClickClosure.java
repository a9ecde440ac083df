/*
 * An AspectJ around closure that takes a listener, the clicked view and a join point from its
 * three state slots and calls CardClickListener.dispatchClick with them. It ignores the arguments
 * passed to run and returns null.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CardClickClosure extends AroundClosure {

    public CardClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] pArgs) {
        Object[] state = this.state;
        CardClickListener.dispatchClick((CardClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]
        );
        return null;
    }
}
