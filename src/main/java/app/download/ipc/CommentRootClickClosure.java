package app.download.ipc;

import android.view.View;

public class CommentRootClickClosure extends ClosureBase {
    public CommentRootClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentRootClickListener.dispatchClick((CommentRootClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
