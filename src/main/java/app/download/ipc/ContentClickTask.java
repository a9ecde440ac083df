package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs the body of ContentClickListener.dispatchClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class ContentClickTask extends AroundClosure {
    public ContentClickTask(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ContentClickListener.dispatchClick((ContentClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
