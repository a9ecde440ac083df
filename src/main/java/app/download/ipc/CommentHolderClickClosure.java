package app.download.ipc;

import android.view.View;

/**
 * Unpacks the state in the order CommentHolderClickListener.onClick packed it.
 */
public class CommentHolderClickClosure extends ClosureBase {
	public CommentHolderClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] os) {
		Object[] state = this.state;
		CommentHolderClickListener.dispatchClick((CommentHolderClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
