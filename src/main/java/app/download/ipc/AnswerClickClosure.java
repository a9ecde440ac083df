package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of AnswerClickListener.invokeClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class AnswerClickClosure extends AroundClosure {
    public AnswerClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        AnswerClickListener.invokeClick((AnswerClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
