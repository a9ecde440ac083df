package app.download.ipc;

import android.view.View;

public class ItemClickClosure3 extends ClosureBase {
    public ItemClickClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] arguments) {
        Object[] state = this.state;
        ImageClickListener.dispatchClick((ImageClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
