package app.download.ipc;

import android.view.View;

public class CommentHolderLikeClickClosure extends ClosureBase {
    public CommentHolderLikeClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CommentHolderLikeClickListener.dispatchClick((CommentHolderLikeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
