/*
 * Closure the click aspect runs to carry on with a click on AnswerHolderClickListener0.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AnswerHolderClickInvoker0 extends AroundClosure {

    public AnswerHolderClickInvoker0(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] _state = this.state;
        // Casts follow the listener's packing order of listener, view and join point; args is not
        // read.
        AnswerHolderClickListener0.handleClick((AnswerHolderClickListener0) _state[0], (View)
                _state[1], (JoinPoint) _state[2]);
        return null;
    }
}
