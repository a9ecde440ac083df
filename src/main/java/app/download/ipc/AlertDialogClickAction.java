package app.download.ipc;

import android.view.View;

/**
 * Runs the body of BaseAlertDialog2.dispatchClick for the click aspect; the state holds the
 * arguments in their order, the join point last.
 */
public class AlertDialogClickAction extends ClosureBase {
    public AlertDialogClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        BaseAlertDialog2.dispatchClick((BaseAlertDialog2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
