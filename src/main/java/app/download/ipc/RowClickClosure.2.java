package app.download.ipc;

import android.view.View;

public class RowClickClosure extends ClosureBase {
    public RowClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        RowClickListener.dispatchClick((RowClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
