package app.download.ipc;

import android.view.View;

/**
 * Runs the body of CancelClickListener.dispatchClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class CancelClickClosure extends ClosureBase {
    public CancelClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CancelClickListener.dispatchClick((CancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
