package app.download.ipc;

import android.content.DialogInterface;

public class DialogClickAction extends ClosureBase {
    public DialogClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        DialogClickDispatcher.dispatchClick((DialogClickDispatcher) this.state[0], (DialogInterface) this.state[1], BooleanBoxer.unboxInt(this.state[2]), (JoinPoint) this.state[3]);
        return null;
    }
}
