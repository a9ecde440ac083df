package app.download.ipc;

import android.view.View;

/**
 * Runs the body of BirthdayClickListener.handleClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class BirthdayConfirmInvoker extends ClosureBase {
    public BirthdayConfirmInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BirthdayClickListener.handleClick((BirthdayClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
